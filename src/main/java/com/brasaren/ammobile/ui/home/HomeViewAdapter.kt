/*
 * Feeds a RecyclerView of home sections, binding each Response into one item_home row. The holder
 * branches on configurationType: 1 builds an offer section, and any other value builds a catalog
 * section. Within each branch, displayType 1 shows the auto-scrolling image carousel, and any
 * other value shows a nested grid whose column count is displayType. addData replaces the whole
 * list and redraws every row. Taps open product, landing, image-dialog or see-more screens,
 * passing string extras taken from the section and its products.
 */
package com.brasaren.ammobile.ui.home

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.ctx
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ext.show
import com.brasaren.ammobile.ui.home.data.consumerapp.Product
import com.brasaren.ammobile.ui.home.data.consumerapp.Response
import com.brasaren.ammobile.ui.product.OffersLandScapeActivity
import com.brasaren.ammobile.ui.product.ProductDetailsActivity
import com.brasaren.ammobile.utils.WodDialogActivity
import com.synnapps.carouselview.ImageListener
import kotlinx.android.synthetic.main.item_home.view.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * The adapter keeps the list reference it is given, so addData clears and refills that same list
 * object in place.
 */
class HomeViewAdapter(private var data: ArrayList<Response> = arrayListOf()): RecyclerView.Adapter<HomeViewAdapter.HomeViewHolder>() {
    val OFFER = 1
    val CATALOG = 2
    /**
     * Replaces the list rather than appending to it. notifyDataSetChanged rebinds every visible
     * row because no per-item change is reported.
     */
    fun addData(mData: List<Response>) {
        data.clear()
        data.addAll(mData)
        notifyDataSetChanged()
    }

    /**
     * Every row inflates the same layout, whatever viewType is; which views are visible is decided
     * at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {
        return HomeViewHolder(parent.inflate(R.layout.item_home))
    }

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
        holder.bindOffer( data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class HomeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        fun bindOffer(data : Response) {
            // The header and see-all link are re-shown, and the last row's page listener dropped,
            // on every bind because carousel rows hide them and holders are recycled between rows.
            itemView.txtSBB.show()
            itemView.txtseeall.show()
            itemView.carouselView.clearOnPageChangeListeners()

            // Only configurationType 1 is treated as an offer section; 0 or any other value falls
            // through to the catalog branch.
            if (data.configurationType == 1) {

                itemView.txtSBB.text = data.offerSectionName
                // displayType doubles as the grid's span count, so 3 gives three columns.
                // GridLayoutManager rejects a span count below 1.
                if (data.displayType != 1) {
                    itemView.autoScroll.gone()
                    itemView.rv_homeoffers.setHasFixedSize(true)



                    itemView.rv_homeoffers.layoutManager = GridLayoutManager(itemView.ctx, data.displayType)
                    // products must actually be an ArrayList at runtime, or this cast throws
                    // ClassCastException.
                    itemView.rv_homeoffers.adapter = HomeOfferGridAdapter(
                        data.displayType,
                        data.offerSectionName,
                        data.products as ArrayList<Product>
                    )
                   // For example, displayType 2 shows "See more", and 3 or 4 shows "See all
                   // offers".
                   if(data.displayType != 2){
                       itemView.txtseeall.text="See all offers"
                   }else{
                       itemView.txtseeall.text="See more"
                   }

                    // Every extra is sent as a string, so displayType 2 arrives as "2".
                    itemView.txtseeall.setOnClickListener {
                        itemView.ctx.startActivity<OfferSeeMoreActivity>(
                            "SectionId" to data.sectionId.toString(),
                            "SectionName" to data.offerSectionName.toString(),
                            "SectionType" to data.displayType.toString()
                        )

                    }

                } else {
                    // Carousel rows hide the header and see-all link, which is why bind re-shows
                    // them first on recycled holders.
                    itemView.txtSBB.gone()
                    itemView.autoScroll.show()
                    itemView.txtseeall.gone()

                    // The carousel requests each page's image through this callback, so the click
                    // handler is attached per page, and position indexes data.products.
                    itemView.carouselView.setImageListener(object : ImageListener {
                        override fun setImageForPosition(position: Int, imageView: ImageView) {
                            imageView.setOnClickListener {
                                // Any offerImageType other than 1 opens the image dialog with the
                                // offer image URL; only type 1 routes to the product or landing
                                // screens.
                                if (data.products[position].offerImageType != 1) {
                                    itemView.ctx?.startActivity<WodDialogActivity>(
                                        "ImageUrl" to data.products[position].offerImage
                                    )
                                } else {
                                    // isLandingPage 0 with productOfferType 1 opens product
                                    // details. Any nonzero isLandingPage opens the landing screen.
                                    // isLandingPage 0 with any other offer type only shows a
                                    // toast.
                                    if (data.products[position].isLandingPage == 0 && data.products[position].productOfferType == 1) {
                                        // A null productMetaId is sent as "0", because toString on
                                        // null would produce the text "null".
                                        if (data.products[position].productMetaId != null) {
                                            itemView.ctx.startActivity<ProductDetailsActivity>(
                                                "productId" to data.products[position].productId.toString(),
                                                "productcode" to "0",
                                                "productMetaId" to data.products[position].productMetaId.toString()
                                            )
                                        } else {
                                            itemView.ctx.startActivity<ProductDetailsActivity>(
                                                "productId" to data.products[position].productId.toString(),
                                                "productcode" to "0",
                                                "productMetaId" to "0"
                                            )
                                        }
                                    } else if (data.products[position].isLandingPage != 0) {
                                        // The productName extra carries the section name, not the
                                        // product's name.
                                        itemView.ctx.startActivity<OffersLandScapeActivity>(
                                            "offersId" to data.products[position].offerId.toString(),
                                            "offerType" to data.products[position].productOfferType.toString(),
                                            "productName" to data.offerSectionName
                                        )
                                    } else {
                                        itemView.ctx.toast("Invalid Offer")
                                    }
                                }
                            }
                            // The placeholder is shown until the offer image finishes loading.
                            Glide.with(itemView.ctx).load(
                                data.products?.get(position)?.offerImage
                            )
                                .placeholder(R.drawable.placeholder)
                                .into(imageView)
                        }

                    })

                    // The play button is shown for every offer image type other than 1
                    itemView.carouselView.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        // The play button is toggled from the page position reported while the
                        // carousel scrolls, so it only updates once a scroll happens.
                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                            if (data.products[position].offerImageType != 1) {
                                itemView.playbt.show()
                            } else {
                                itemView.playbt.gone()
                            }
                        }

                        override fun onPageScrollStateChanged(state: Int) {}

                        override fun onPageSelected(position: Int) {}
                    })

                    // The page count is set after the image listener is attached, so the carousel
                    // can ask for images for each page it builds.
                    itemView.carouselView.pageCount = data.products.size
                }

            } else {
                // Catalog sections take their header from catalougeName instead of the offer
                // section name.
                itemView.txtSBB.text = data.catalougeName
                if (data.displayType != 1) {
                    itemView.autoScroll.gone()
                    itemView.rv_homeoffers.setHasFixedSize(true)
                    // Catalog grids always use "See more", whatever their column count.
                    itemView.txtseeall.text = "See more"
                    itemView.txtseeall.setOnClickListener {
                        itemView.ctx.startActivity<CatelogSeeMoreActivity>(
                            "catalogName" to data.catalougeName,
                            "catalogId" to data.catalogId.toString()
                        )
                    }
                    // Uses the same span-count rule as offer grids, so displayType 2 gives two
                    // columns.
                    itemView.rv_homeoffers.layoutManager = GridLayoutManager(itemView.ctx, data.displayType)
                    itemView.rv_homeoffers.adapter = HomeCatalogProductGridAdapter(data.displayType, data.products as ArrayList<Product>)


                } else {
                    itemView.autoScroll.show()
                    itemView.txtseeall.gone()
                    itemView.txtSBB.gone()

                    itemView.carouselView.setImageListener(object : ImageListener {
                        override fun setImageForPosition(position: Int, imageView: ImageView) {
                            // Only the first image of each product is shown. getOrNull makes a
                            // product with no images load a null model instead of throwing.
                            itemView.ctx.let {
                                Glide.with(it).load(
                                    data.products?.get(position)?.images?.getOrNull(0)?.image
                                )
                                    .placeholder(R.drawable.placeholder)
                                    .into(imageView)
                                // Every carousel page opens the same catalog see-more screen,
                                // whichever product was tapped.
                                imageView.setOnClickListener {
                                    itemView.ctx.startActivity<CatelogSeeMoreActivity>(
                                        "catalogName" to data.catalougeName,
                                        "catalogId" to data.catalogId.toString()
                                    )
                                }


                            }
                        }

                    })
                    // A null product list gives a carousel with zero pages instead of failing.
                    itemView.carouselView.pageCount = data.products?.size ?: 0
                }
            }
        }

    }
}
