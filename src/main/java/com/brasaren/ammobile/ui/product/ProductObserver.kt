/*
 * Fills a product detail screen each time a GetProductDetails response is observed. The single
 * onChanged pass runs from top to bottom: it shows the detail container, then, for a successful
 * response only, picks buttons by online flag and stock, works out the offer price, fills the
 * gallery, image pager and three-product comparison, and sets the variant, wishlist and cart
 * labels. It also writes state back into the activity: amount, productamount, offerprice,
 * couponcode, productMetaId, productId, productName and the ram, storage and meta-key lists. The
 * click listeners it attaches receive this observer, and many also receive the whole response.
 * Variant entries in metKeyValue are read by position: storage at index 0, color at index 1 and
 * RAM at index 2.
 */
package com.brasaren.ammobile.ui.product

import android.graphics.Color
import android.text.Html
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.ViewUtils
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.GetProductDetails
import com.brasaren.ammobile.utils.ProfileManager
import com.google.android.material.button.MaterialButton
import com.like.LikeButton
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import kotlinx.coroutines.launch

// Binds the loaded product details into the views of ProductDetailsActivity
class ProductObserver(
    val activity: ProductDetailsActivity
) : Observer<GetProductDetails> {

    /**
     * Runs on every emission of the observed data, including a null one. When the status is not
     * "success", only the first three steps run: the image list is cleared, the progress view is
     * hidden and the detail container is shown.
     */
    override fun onChanged(it: GetProductDetails?) {
        // ✅ Clear previous images
        activity.imageList.clear()
        // The spinner is hidden before the status is checked, so a failed or null response still
        // ends loading and leaves the container visible with whatever content it already had.
        ViewUtils.gone(activity.findViewById(R.id.progress))
        ViewUtils.show(activity.findViewById(R.id.ll_details))

        // Only the exact string "success" counts. A null response or any other status skips all
        // binding below.
        if (it?.attributes?.status == "success") {
            // Later steps assume this value is non-null. Several `!!` calls below, the first on
            // the gallery check, throw when productDetails or the field being tested is null.
            val productDetails = it?.responseList?.productDetails

            // 📝 Instruction section
            if (productDetails?.instruction.isNullOrEmpty()) {
                // A null or empty instruction hides both the divider and the section, so no blank
                // heading is left behind.
                ViewUtils.gone(activity.findViewById(R.id.viewinstruction))
                ViewUtils.gone(activity.findViewById(R.id.ll_instruction))
            } else {
                // The divider and section are shown again here because an earlier emission may
                // have hidden them.
                ViewUtils.show(activity.findViewById(R.id.viewinstruction))
                ViewUtils.show(activity.findViewById(R.id.ll_instruction))
                activity.findViewById<TextView>(R.id.txtInstruction).text =
                    productDetails?.instruction
            }

            // 🌐 Show “In Stock” info only if user is logged in
            if (ProfileManager.getUserId(activity) != 0) {
                // A user id of 0 is treated as not signed in, so the stock label is only visible
                // to signed-in users.
                ViewUtils.show(activity.findViewById(R.id.inStock))
            } else {
                ViewUtils.gone(activity.findViewById(R.id.inStock))
            }

            // 🧭 Store / online logic
            if (productDetails?.is_online != 0) {
                // ✅ Stock handling for store products
                if (productDetails?.stock == "In Stock") {
                    // A non-zero is_online marks a store-only offer. Because of the safe call, a
                    // null productDetails also lands in this branch. In stock, the buy,
                    // add-to-cart, book and quantity controls are all hidden and only the price
                    // block and store note are shown.
                    ViewUtils.gone(activity.findViewById(R.id.soldOut))
                    ViewUtils.gone(activity.findViewById(R.id.txtAddCart))
                    ViewUtils.gone(activity.findViewById(R.id.txtBuyNow))
                    ViewUtils.show(activity.findViewById(R.id.pricedetails))
                    ViewUtils.gone(activity.findViewById(R.id.txtBookNow))
                    ViewUtils.show(activity.findViewById(R.id.txtStore))
                    ViewUtils.gone(activity.findViewById(R.id.qty))
                } else {
                    // For an out-of-stock store item, the same purchase controls are hidden, and
                    // the stock label is rewritten in red. The in-stock branches never set this
                    // text, so it keeps whatever the layout or an earlier emission gave it.
                    ViewUtils.gone(activity.findViewById(R.id.txtBuyNow))
                    ViewUtils.gone(activity.findViewById(R.id.txtAddCart))
                    ViewUtils.gone(activity.findViewById(R.id.txtBookNow))
                    ViewUtils.gone(activity.findViewById(R.id.qty))
                    ViewUtils.show(activity.findViewById(R.id.pricedetails))
                    ViewUtils.show(activity.findViewById(R.id.txtStore))
                    activity.findViewById<TextView>(R.id.inStock).text = "Out of stock"
                    activity.findViewById<TextView>(R.id.inStock)
                        .setTextColor(Color.RED)
                }

                // Enquiry and call-support controls appear for every store offer, whatever the
                // stock value.
                ViewUtils.show(activity.findViewById(R.id.enquery))
                ViewUtils.show(activity.findViewById(R.id.calltoSupport))
                activity.findViewById<TextView>(R.id.txtStore).text =
                    "** This offer is available on the store. Please contact with us through call/whatsapp/visit our store **"
            } else {
                // An is_online of 0 means the product is sold in the app, so the store note and
                // the contact options are removed.
                ViewUtils.gone(activity.findViewById(R.id.txtStore))
                ViewUtils.gone(activity.findViewById(R.id.enquery))
                ViewUtils.gone(activity.findViewById(R.id.calltoSupport))

                // Stock is matched against the exact text "In Stock". In stock, Buy Now is shown
                // and Book Now hidden. The visibility of the add-to-cart and quantity controls is
                // left as it was.
                if (productDetails?.stock == "In Stock") {
                    ViewUtils.gone(activity.findViewById(R.id.soldOut))
                    ViewUtils.show(activity.findViewById(R.id.txtBuyNow))
                    ViewUtils.show(activity.findViewById(R.id.pricedetails))
                    ViewUtils.gone(activity.findViewById(R.id.txtBookNow))
                } else {
                    // When out of stock, Book Now takes the place of Buy Now, add-to-cart and the
                    // quantity picker.
                    ViewUtils.gone(activity.findViewById(R.id.txtBuyNow))
                    ViewUtils.gone(activity.findViewById(R.id.txtAddCart))
                    ViewUtils.show(activity.findViewById(R.id.txtBookNow))
                    ViewUtils.gone(activity.findViewById(R.id.qty))
                    activity.findViewById<TextView>(R.id.inStock).text = "Out of stock"
                    activity.findViewById<TextView>(R.id.inStock)
                        .setTextColor(Color.RED)
                }
            }

            // With the main-immediate dispatcher that lifecycleScope uses, this block starts
            // before launch returns and runs until it first suspends. The rest of the binding does
            // not wait for it, and the scope cancels it when the activity is destroyed.
            activity.lifecycleScope.launch {
                saveProductDetails(activity, it)
            }
            // 💬 Exchange option
            activity.findViewById<TextView>(R.id.exchange)
                .setOnClickListener(ExchangeClickListener(this))
            // 🖼 Gallery images
            if (productDetails?.gelleryImage?.isNotEmpty()!!) {
                // The gallery is shown only for a non-empty image list. The `!!` on the condition
                // above throws if productDetails or its gallery list is null.
                ViewUtils.show(activity.findViewById(R.id.ll_gallery))
                activity.galleryAdapter.addProduct(productDetails.gelleryImage)
            } else {
                ViewUtils.gone(activity.findViewById(R.id.ll_gallery))
            }
            // The Book Now listener gets the whole response rather than just the observer.
            activity.findViewById<MaterialButton>(R.id.txtBookNow)
                .setOnClickListener(BookNowClickListener(this, it))
            // The total is the unit price times the quantity parsed from the qty label's text
            // after its first colon. For example, "Qty : 2" splits into " 2", which is trimmed to
            // 2, and with a price of "499.99" gives 999.98. The label must contain a colon
            // followed by an integer, otherwise the index or the toInt call throws.
            activity.amount =
                productDetails?.afterDiscountedPrice!!.toDouble() * activity.findViewById<TextView>(
                    R.id.qty
                )
                    .text.split(":")[1].trim().toString().toInt().toDouble()


            // The unit price keeps its fraction, so 499.99 stays 499.99.
            activity.productamount = productDetails.afterDiscountedPrice.toDouble()
            // Buy Now receives the response, while add-to-cart below receives only the observer.
            activity.findViewById<MaterialButton>(R.id.txtBuyNow)
                .setOnClickListener(BuyNowAddressClickListener(this, it))

            activity.findViewById<MaterialButton>(R.id.txtAddCart)
                .setOnClickListener(AddToCartClickListener(this))

            // The coupon code is copied into the activity. The `!!` throws when the response has
            // no coupon_code.
            activity.couponcode = it?.responseList?.productDetails?.coupon_code!!

            val absolutePrice = productDetails.absolute_price
            // The branches are checked in order and the first one that matches wins: fixed
            // absolute price, then percentage, then flat discount value, then no discount. For
            // example, an absolute_price of 0 with a 10 percent discount takes the second branch.
            // Each `!!` throws only if its field is null and the check actually reaches it.
            when {
                // 🎁 1️⃣ Fixed offer price logic
                absolutePrice!! > 0.0 -> {
                    // The fixed price becomes the offer price stored on the activity, for use
                    // outside this method.
                    activity.offerprice = absolutePrice

                    // The total is truncated, not rounded, by toInt, so an offer price of 849.9
                    // shows as 849.
                    activity.findViewById<TextView>(R.id.totalPrice).text =
                        Html.fromHtml(
                            "<small>Total: ₹</small>${
                                activity.offerprice.toInt().toString()
                            }"
                        )
                    // txtPrice shows inPrice as a whole number. A null inPrice becomes the text
                    // "null", because toString is called on the null result.
                    activity.findViewById<TextView>(R.id.txtPrice).text =
                        productDetails.inPrice?.toInt().toString()

                    // The in-price is struck through only when its whole-number part differs from
                    // the out-price. For example, 1200 against 1000 shows "₹1200" struck, then
                    // "₹1000". If the two truncate to the same value, a plain line is shown.
                    activity.findViewById<TextView>(R.id.txtMopPrice).text =
                        if (productDetails.inPrice?.toInt() != productDetails.outPrice?.toInt()) {
                            Html.fromHtml(
                                "Selling Price: <strike>₹${productDetails.inPrice?.toInt()}</strike> ₹${productDetails.outPrice?.toInt()}"
                            )
                        } else {
                            "Selling Price: ₹${productDetails.outPrice?.toInt()}"
                        }

                    // The saving is out-price minus the fixed price. For example, 1000 − 850 gives
                    // 150. It goes negative if the fixed price is above the out-price.
                    val save = (productDetails.outPrice.toDouble() - activity.offerprice)
                    activity.findViewById<TextView>(R.id.txtDiscountPrice).text =
                        Html.fromHtml(
                            "Offer Price: <strike>₹${productDetails.outPrice?.toInt()}</strike> ₹${activity.offerprice.toInt()}<font color='red'> Save ₹ ${save.toInt()}"
                        )
                }

                // 🎯 2️⃣ Percentage discount
                productDetails.discount_percentage!! > 0 -> {
                    // The discount amount is truncated before it is subtracted. For example, 15
                    // percent of 999 is 149.85, which becomes 149.
                    val calculatedOfferPrice =
                        (productDetails.outPrice.toDouble() * (productDetails.discount_percentage.toDouble() / 100)).toInt()
                    // Continuing that example, the offer price is 999 − 149 = 850.0, so the
                    // fraction is dropped from the discount, not from the price.
                    activity.offerprice =
                        productDetails.outPrice.toDouble() - calculatedOfferPrice

                    activity.findViewById<TextView>(R.id.totalPrice).text =
                        Html.fromHtml(
                            "<small>Total: ₹</small>${activity.offerprice.toInt()}"
                        )

                    activity.findViewById<TextView>(R.id.txtPrice).text =
                        productDetails.inPrice?.toInt().toString()

                    activity.findViewById<TextView>(R.id.txtMopPrice).text =
                        if (productDetails.inPrice?.toInt() != productDetails.outPrice?.toInt()) {
                            Html.fromHtml(
                                "Selling Price: <strike>₹${productDetails.inPrice?.toInt()}</strike> ₹${productDetails.outPrice?.toInt()}"
                            )
                        } else {
                            "Selling Price: ₹${productDetails.outPrice?.toInt()}"
                        }

                    // This equals the truncated discount from above, 149 in the example, because
                    // the offer price was built from it.
                    val saveAmount =
                        (productDetails.outPrice.toDouble() - activity.offerprice).toInt()
                    // This is the only branch that appends the percentage, using the
                    // discount_percentage value as text, for example "15 %off".
                    activity.findViewById<TextView>(R.id.txtDiscountPrice).text =
                        Html.fromHtml(
                            "Offer Price: <strike>₹${productDetails.outPrice?.toInt()}</strike> ₹${activity.offerprice.toInt()}<font color='red'> Save ₹ ${saveAmount}</font> <font color='black'>${productDetails.discount_percentage.toString()} %off</font>"
                        )
                }

                // 💰 3️⃣ Direct discount value
                productDetails.discount_value!! > 0 -> {
                    // A flat discount is subtracted from the out-price. For example, 1000 − 120
                    // gives an offer price of 880.0.
                    activity.offerprice =
                        productDetails.outPrice.toDouble() - productDetails.discount_value

                    activity.findViewById<TextView>(R.id.totalPrice).text =
                        Html.fromHtml(
                            "<small>Total: ₹</small>${activity.offerprice.toInt()}"
                        )
                    activity.findViewById<TextView>(R.id.txtPrice).text =
                        productDetails.inPrice?.toInt().toString()

                    activity.findViewById<TextView>(R.id.txtMopPrice).text =
                        if (productDetails.inPrice?.toInt() != productDetails.outPrice?.toInt()) {
                            Html.fromHtml(
                                "Selling Price: <strike>₹${productDetails.inPrice?.toInt()}</strike> ₹${productDetails.outPrice?.toInt()}"
                            )
                        } else {
                            "Selling Price: ₹${productDetails.outPrice?.toInt()}"
                        }

                    // The saving works out to the discount value itself, 120 in the example, and
                    // is shown truncated.
                    val save = (productDetails.outPrice.toDouble() - activity.offerprice)
                    activity.findViewById<TextView>(R.id.txtDiscountPrice).text =
                        Html.fromHtml(
                            "Offer Price: <strike>₹${productDetails.outPrice?.toInt()}</strike> ₹${activity.offerprice.toInt()}<font color='red'> Save ₹ ${save.toInt()}"
                        )
                }

                // ❌ 4️⃣ No discount logic
                else -> {
                    // With no discount, the total is the out-price. offerprice is not assigned in
                    // this branch, so the activity keeps whatever value it held before this
                    // emission.
                    activity.findViewById<TextView>(R.id.totalPrice).text =
                        Html.fromHtml(
                            "<small>Total: ₹</small>${productDetails.outPrice?.toInt()}"
                        )
                    activity.findViewById<TextView>(R.id.txtPrice).text =
                        productDetails.inPrice?.toInt().toString()

                    activity.findViewById<TextView>(R.id.txtMopPrice).text =
                        if (productDetails.inPrice?.toInt() != productDetails.outPrice?.toInt()) {
                            Html.fromHtml(
                                "Selling Price: <strike>₹${productDetails.inPrice?.toInt()}</strike> ₹${productDetails.outPrice?.toInt()}"
                            )
                        } else {
                            "Selling Price: ₹${productDetails.outPrice?.toInt()}"
                        }

                    // Only this branch changes the discount line's visibility. The other three set
                    // its text but do not call show on it.
                    ViewUtils.gone(activity.findViewById(R.id.txtDiscountPrice))
                }
            }


            // The star toggle and the wishlist text each get their own listener. The star listener
            // also receives the response.
            activity.findViewById<LikeButton>(R.id.star_button)
                .setOnLikeListener(WishlistStarLikeListener(this, it))
            activity.findViewById<TextView>(R.id.txtwishlist)
                .setOnClickListener(WishlistTextClickListener(this))
            // The pager is built only when there is at least one image. Otherwise the pager keeps
            // any adapter set earlier.
            if (productDetails.images.isNotEmpty()) {
                // Pages are fragments, so the adapter is given the activity's support fragment
                // manager.
                val vpAdapter = ProductDetailsActivity.IntroAdapter(
                    activity.supportFragmentManager,
                    productDetails.images
                )
                val vpPager = activity.findViewById<ViewPager>(R.id.pager)
                vpPager.adapter = vpAdapter
                // Using the image count as the offscreen limit keeps every image page alive
                // instead of recreating pages during swipes. The count is at least 1 here.
                vpPager.offscreenPageLimit = productDetails.images.size
                val wormDots: WormDotsIndicator =
                    activity.findViewById(R.id.spring_dots_indicator)
                // The dot indicator is linked after the adapter is set, so it can read the page
                // count from the pager.
                wormDots.setViewPager(vpPager)
            }
            if (productDetails.images.isNotEmpty()) {
                // The first image also fills the separate imv_mobile view. Glide.with(activity)
                // ties the load to the activity's lifecycle.
                Glide.with(activity).load(productDetails.images[0].image)
                    .into(activity.findViewById<ImageView>(R.id.imv_mobile))
            }

            // Both ids are required. The `!!` throws when either is missing, and toInt fails on a
            // non-numeric value.
            activity.productMetaId = productDetails.productMetaId!!.toInt()
            activity.productId = productDetails.productId!!.toInt()
            // The comparison row uses this list by fixed indices 0, 1 and 2. The `!!` in the
            // condition below throws if the list itself is null.
            val compareProduct = it?.responseList?.compareProduct

            // The compare section needs exactly three products that all have inbuilt storage
            if (compareProduct?.isNotEmpty()!! && compareProduct.size == 3 && (compareProduct.get(
                    0
                ).otherSpecificationJson!!.inbuiltStorage != null && compareProduct.get(
                    1
                ).otherSpecificationJson.inbuiltStorage != null
                        && compareProduct.get(
                    2
                ).otherSpecificationJson.inbuiltStorage != null)
            ) {
                // All three products have passed the storage check, so the section is shown and
                // every cell below refers to indices 0 to 2.
                ViewUtils.show(activity.findViewById(R.id.ll_compare))

                // Each product's image goes into its own fixed slot. The order in the list decides
                // which column a product appears in.
                Glide.with(activity).load(compareProduct?.get(0)!!.image)
                    .into(activity.findViewById<ImageView>(R.id.product1))
                Glide.with(activity).load(compareProduct?.get(1)!!.image)
                    .into(activity.findViewById<ImageView>(R.id.product2))
                Glide.with(activity).load(compareProduct?.get(2)!!.image)
                    .into(activity.findViewById<ImageView>(R.id.product3))

                // Each image, style label and cart button gets its own listener class, named by
                // column position. Most are given this observer and the full response.
                activity.findViewById<ImageView>(R.id.product1)
                    .setOnClickListener(CompareFirstClickListener(this, it))
                activity.findViewById<ImageView>(R.id.product2)
                    .setOnClickListener(CompareSecondClickListener(this, it))
                activity.findViewById<ImageView>(R.id.product3)
                    .setOnClickListener(CompareLastClickListener(this, it))

                activity.findViewById<TextView>(R.id.txtStyle1)
                    .setOnClickListener(CompareFirstStyleClickListener(this, it))
                activity.findViewById<TextView>(R.id.txtStyle2)
                    .setOnClickListener(CompareSecondStyleClickListener(activity, it))
                activity.findViewById<TextView>(R.id.txtStyle3)
                    .setOnClickListener(CompareThirdStyleClickListener(this, it))

                activity.findViewById<MaterialButton>(R.id.cart1)
                    .setOnClickListener(CompareFirstAddToCartClickListener(this, it))
                activity.findViewById<MaterialButton>(R.id.cart2)
                    .setOnClickListener(CompareSecondAddToCartClickListener(this, it))
                activity.findViewById<MaterialButton>(R.id.cart3)
                    .setOnClickListener(CompareThirdAddToCartClickListener(this, it))

                // With three variant entries, the label lists color (index 1), RAM (index 2) and
                // storage (index 0). With two entries, it uses color and storage. If neither form
                // matches, txtStyle1 keeps its previous text.
                if ((compareProduct[0].metKeyValue.size) == 3 && (compareProduct[0].metKeyValue[1].color != null) && (compareProduct[0].metKeyValue[2].ram != null) && (compareProduct[0].metKeyValue[0].storage != null)) {
                    activity.findViewById<TextView>(R.id.txtStyle1).text =
                        ("Viewing " + compareProduct[0].productName + " (" + compareProduct[0].metKeyValue[1].color + " ," + compareProduct[0].metKeyValue[2].ram + " Ram ," + compareProduct[0].metKeyValue[0].storage + " Storage")
                } else if ((compareProduct[0].metKeyValue.size) == 2 && (compareProduct[0].metKeyValue[1].color != null) && (compareProduct[0].metKeyValue[0].storage != null)) {
                    activity.findViewById<TextView>(R.id.txtStyle1).text =
                        ("Viewing " + compareProduct[0].productName + " (" + compareProduct[0].metKeyValue[1].color + " ," + " Ram ," + compareProduct[0].metKeyValue[0].storage + " Storage")
                }
                // The second column uses the same two forms, but without the "Viewing" prefix. If
                // neither matches, the label is not changed.
                if ((compareProduct[1].metKeyValue.size) == 3 && (compareProduct[1].metKeyValue[1].color != null) && (compareProduct[1].metKeyValue[2].ram != null) && (compareProduct[1].metKeyValue[0].storage != null)) {
                    activity.findViewById<TextView>(R.id.txtStyle2).text =
                        (compareProduct[1].productName + " (" + compareProduct[1].metKeyValue[1].color + " ," + compareProduct[1].metKeyValue[2].ram + " Ram ," + compareProduct[1].metKeyValue[0].storage + " Storage")
                } else if ((compareProduct[1].metKeyValue.size) == 2 && (compareProduct[1].metKeyValue[1].color != null) && (compareProduct[1].metKeyValue[0].storage != null)) {
                    activity.findViewById<TextView>(R.id.txtStyle2).text =
                        (compareProduct[1].productName + " (" + compareProduct[1].metKeyValue[1].color + " ," + compareProduct[1].metKeyValue[0].storage + " Storage")
                }
                // For the third column, anything other than a complete three-entry variant list
                // falls back to the bare product name.
                if ((compareProduct[2].metKeyValue.size) == 3 && (compareProduct[2].metKeyValue[1].color != null) && (compareProduct[2].metKeyValue[2].ram != null) && (compareProduct[2].metKeyValue[0].storage != null)) {
                    activity.findViewById<TextView>(R.id.txtStyle3).text =
                        (compareProduct[2].productName + " (" + compareProduct[2].metKeyValue[1].color + " ," + compareProduct[2].metKeyValue[2].ram + " Ram ," + compareProduct[2].metKeyValue[0].storage + " Storage")
                } else {
                    activity.findViewById<TextView>(R.id.txtStyle3).text =
                        compareProduct[2].productName
                }
                // Comparison prices show the discounted price truncated to whole rupees, so
                // 12999.5 shows as ₹12999.
                activity.findViewById<TextView>(R.id.txtPrice1).text =
                    "₹" + compareProduct[0].afterDiscountedPrice.toInt().toString()
                activity.findViewById<TextView>(R.id.txtPrice2).text =
                    "₹" + compareProduct[1].afterDiscountedPrice.toInt().toString()
                activity.findViewById<TextView>(R.id.txtPrice3).text =
                    "₹" + compareProduct[2].afterDiscountedPrice.toInt().toString()

                // The enclosing condition already requires this value, so every spec row below is
                // processed whenever the section is shown.
                if (compareProduct[0].otherSpecificationJson!!.inbuiltStorage != null) {
                    // Each spec row follows the same rule. Its three cells are filled only when
                    // all three products have a non-empty value. Otherwise the row label and all
                    // three cells are hidden, so columns never show a partial row.
                    if (compareProduct[0].otherSpecificationJson.rearCameraLens1.isNullOrEmpty()
                            .not() && compareProduct[1].otherSpecificationJson.rearCameraLens1.isNullOrEmpty()
                            .not() && compareProduct[2].otherSpecificationJson.rearCameraLens1.isNullOrEmpty()
                            .not()
                    ) {
                        // The cells are filled by index, matching the image columns above.
                        activity.findViewById<TextView>(R.id.txtrearcameralens1).text =
                            compareProduct?.get(0)?.otherSpecificationJson?.rearCameraLens1
                        activity.findViewById<TextView>(R.id.txtrearcameralens2).text =
                            compareProduct?.get(1)?.otherSpecificationJson?.rearCameraLens1
                        activity.findViewById<TextView>(R.id.txtrearcameralens3).text =
                            compareProduct?.get(2)?.otherSpecificationJson?.rearCameraLens1
                    } else {
                        ViewUtils.gone(activity.findViewById(R.id.txtrearcameralens))
                        ViewUtils.gone(activity.findViewById(R.id.txtrearcameralens1))
                        ViewUtils.gone(activity.findViewById(R.id.txtrearcameralens2))
                        ViewUtils.gone(activity.findViewById(R.id.txtrearcameralens3))
                    }
                    // The second rear lens row has the same all-or-nothing rule. Its heading view
                    // is txtrearcamerale.
                    if (compareProduct[0].otherSpecificationJson.rearCameraLens2.isNullOrEmpty()
                            .not() && compareProduct[1].otherSpecificationJson.rearCameraLens2.isNullOrEmpty()
                            .not() && compareProduct[2].otherSpecificationJson.rearCameraLens2.isNullOrEmpty()
                            .not()
                    ) {
                        activity.findViewById<TextView>(R.id.txtrearcameralens21).text =
                            compareProduct?.get(0)?.otherSpecificationJson?.rearCameraLens2
                        activity.findViewById<TextView>(R.id.txtrearcameralens22).text =
                            compareProduct?.get(1)?.otherSpecificationJson?.rearCameraLens2
                        activity.findViewById<TextView>(R.id.txtrearcameralens23).text =
                            compareProduct?.get(2)?.otherSpecificationJson?.rearCameraLens2
                    } else {
                        ViewUtils.gone(activity.findViewById(R.id.txtrearcamerale))
                        ViewUtils.gone(activity.findViewById(R.id.txtrearcameralens21))
                        ViewUtils.gone(activity.findViewById(R.id.txtrearcameralens22))
                        ViewUtils.gone(activity.findViewById(R.id.txtrearcameralens23))
                    }
                    // The screen size row is shown only when all three products report a size.
                    if (compareProduct[0].otherSpecificationJson.screenSize.isNullOrEmpty()
                            .not() && compareProduct[1].otherSpecificationJson.screenSize.isNullOrEmpty()
                            .not() && compareProduct[2].otherSpecificationJson.screenSize.isNullOrEmpty()
                            .not()
                    ) {
                        activity.findViewById<TextView>(R.id.txtScreensize1).text =
                            compareProduct?.get(0)?.otherSpecificationJson?.screenSize
                        activity.findViewById<TextView>(R.id.txtScreensize2).text =
                            compareProduct?.get(1)?.otherSpecificationJson?.screenSize
                        activity.findViewById<TextView>(R.id.txtScreensize3).text =
                            compareProduct?.get(2)?.otherSpecificationJson?.screenSize
                    } else {
                        ViewUtils.gone(activity.findViewById(R.id.screensize))
                        ViewUtils.gone(activity.findViewById(R.id.txtScreensize1))
                        ViewUtils.gone(activity.findViewById(R.id.txtScreensize2))
                        ViewUtils.gone(activity.findViewById(R.id.txtScreensize3))
                    }
                    // The screen type row follows the same all-three rule.
                    if (compareProduct[0].otherSpecificationJson.screenType.isNullOrEmpty()
                            .not() && compareProduct[1].otherSpecificationJson.screenType.isNullOrEmpty()
                            .not() && compareProduct[2].otherSpecificationJson.screenType.isNullOrEmpty()
                            .not()
                    ) {
                        activity.findViewById<TextView>(R.id.txtScreentype1).text =
                            compareProduct?.get(0)?.otherSpecificationJson?.screenType
                        activity.findViewById<TextView>(R.id.txtScreentype2).text =
                            compareProduct?.get(1)?.otherSpecificationJson?.screenType
                        activity.findViewById<TextView>(R.id.txtScreentype3).text =
                            compareProduct?.get(2)?.otherSpecificationJson?.screenType
                    } else {
                        ViewUtils.gone(activity.findViewById(R.id.txtScreentype))
                        ViewUtils.gone(activity.findViewById(R.id.txtScreentype1))
                        ViewUtils.gone(activity.findViewById(R.id.txtScreentype2))
                        ViewUtils.gone(activity.findViewById(R.id.txtScreentype3))
                    }
                    // Battery cells first get a per-product value or a "-" placeholder. The
                    // all-three check below then decides whether the row stays visible.
                    if (compareProduct[0].otherSpecificationJson.batteryPower.isNullOrEmpty().not()) {
                        activity.findViewById<TextView>(R.id.txtBatteryPower1).text =
                            compareProduct?.get(0)?.otherSpecificationJson?.batteryPower.toString()
                    } else {
                        activity.findViewById<TextView>(R.id.txtBatteryPower1).text = "-"
                    }
                    // Second column: its battery value, or "-" when it has none.
                    if (compareProduct[1].otherSpecificationJson.batteryPower.isNullOrEmpty().not()) {
                        activity.findViewById<TextView>(R.id.txtBatteryPower2).text =
                            compareProduct?.get(1)?.otherSpecificationJson?.batteryPower.toString()
                    } else {
                        activity.findViewById<TextView>(R.id.txtBatteryPower2).text = "-"
                    }
                    // Third column: its battery value, or "-" when it has none.
                    if (compareProduct[2].otherSpecificationJson.batteryPower.isNullOrEmpty().not()) {
                        activity.findViewById<TextView>(R.id.txtBatteryPower3).text =
                            compareProduct?.get(2)?.otherSpecificationJson?.batteryPower.toString()
                    } else {
                        activity.findViewById<TextView>(R.id.txtBatteryPower3).text = "-"
                    }
                    // When all three have a battery value, the cells are set again to the same
                    // values. If any one is missing, the whole row, including any "-"
                    // placeholders, is hidden.
                    if (compareProduct[0].otherSpecificationJson.batteryPower.isNullOrEmpty()
                            .not() && compareProduct[1].otherSpecificationJson.batteryPower.isNullOrEmpty()
                            .not() && compareProduct[2].otherSpecificationJson.batteryPower.isNullOrEmpty()
                            .not()
                    ) {
                        activity.findViewById<TextView>(R.id.txtBatteryPower1).text =
                            compareProduct?.get(0)?.otherSpecificationJson?.batteryPower.toString()
                        activity.findViewById<TextView>(R.id.txtBatteryPower2).text =
                            compareProduct?.get(1)?.otherSpecificationJson?.batteryPower.toString()
                        activity.findViewById<TextView>(R.id.txtBatteryPower3).text =
                            compareProduct?.get(2)?.otherSpecificationJson?.batteryPower.toString()
                    } else {
                        ViewUtils.gone(activity.findViewById(R.id.baterypower))
                        ViewUtils.gone(activity.findViewById(R.id.txtBatteryPower1))
                        ViewUtils.gone(activity.findViewById(R.id.txtBatteryPower2))
                        ViewUtils.gone(activity.findViewById(R.id.txtBatteryPower3))
                    }
                    // The RAM row is hidden by its ll_ram container together with its three cells.
                    if (compareProduct[0].otherSpecificationJson.ram.isNullOrEmpty()
                            .not() && compareProduct[1].otherSpecificationJson.ram.isNullOrEmpty()
                            .not() && compareProduct[2].otherSpecificationJson.ram.isNullOrEmpty()
                            .not()
                    ) {
                        activity.findViewById<TextView>(R.id.txtRam1).text =
                            compareProduct?.get(0)?.otherSpecificationJson?.ram
                        activity.findViewById<TextView>(R.id.txtRam2).text =
                            compareProduct?.get(1)?.otherSpecificationJson?.ram
                        activity.findViewById<TextView>(R.id.txtRam3).text =
                            compareProduct?.get(2)?.otherSpecificationJson?.ram
                    } else {
                        ViewUtils.gone(activity.findViewById(R.id.ll_ram))
                        ViewUtils.gone(activity.findViewById(R.id.txtRam1))
                        ViewUtils.gone(activity.findViewById(R.id.txtRam2))
                        ViewUtils.gone(activity.findViewById(R.id.txtRam3))
                    }
                    // Storage is already known to be non-null for all three from the outer check,
                    // so only an empty string sends this check to the else branch.
                    if (compareProduct[0].otherSpecificationJson.inbuiltStorage.isNullOrEmpty()
                            .not() && compareProduct[1].otherSpecificationJson.inbuiltStorage.isNullOrEmpty()
                            .not() && compareProduct[2].otherSpecificationJson.inbuiltStorage.isNullOrEmpty()
                            .not()
                    ) {
                        activity.findViewById<TextView>(R.id.txtInBuiltStorage1).text =
                            compareProduct?.get(0)?.otherSpecificationJson?.inbuiltStorage
                        activity.findViewById<TextView>(R.id.txtInBuiltStorage2).text =
                            compareProduct?.get(1)?.otherSpecificationJson?.inbuiltStorage
                        activity.findViewById<TextView>(R.id.txtInBuiltStorage3).text =
                            compareProduct?.get(2)?.otherSpecificationJson?.inbuiltStorage

                    } else {
                        ViewUtils.gone(activity.findViewById(R.id.ll_ram))
                        ViewUtils.gone(activity.findViewById(R.id.txtInBuiltStorage1))
                        ViewUtils.gone(activity.findViewById(R.id.txtInBuiltStorage2))
                        ViewUtils.gone(activity.findViewById(R.id.txtInBuiltStorage3))
                    }
                    // The expandable storage row is shown only when all three products report it.
                    if (compareProduct[0].otherSpecificationJson.expandableStorage.isNullOrEmpty()
                            .not() && compareProduct[1].otherSpecificationJson.expandableStorage.isNullOrEmpty()
                            .not() && compareProduct[2].otherSpecificationJson.expandableStorage.isNullOrEmpty()
                            .not()
                    ) {
                        activity.findViewById<TextView>(R.id.txtExpandableStorage1).text =
                            compareProduct?.get(0)?.otherSpecificationJson?.expandableStorage
                        activity.findViewById<TextView>(R.id.txtExpandableStorage2).text =
                            compareProduct?.get(1)?.otherSpecificationJson?.expandableStorage
                        activity.findViewById<TextView>(R.id.txtExpandableStorage3).text =
                            compareProduct?.get(2)?.otherSpecificationJson?.expandableStorage
                    } else {
                        ViewUtils.gone(activity.findViewById(R.id.txtExpandableStorage))
                        ViewUtils.gone(activity.findViewById(R.id.txtExpandableStorage1))
                        ViewUtils.gone(activity.findViewById(R.id.txtExpandableStorage2))
                        ViewUtils.gone(activity.findViewById(R.id.txtExpandableStorage3))
                    }
                    // The processor brand row follows the same all-three rule.
                    if (compareProduct[0].otherSpecificationJson.processorBrand.isNullOrEmpty()
                            .not() && compareProduct[1].otherSpecificationJson.processorBrand.isNullOrEmpty()
                            .not() && compareProduct[2].otherSpecificationJson.processorBrand.isNullOrEmpty()
                            .not()
                    ) {
                        activity.findViewById<TextView>(R.id.txtProcessBrand1).text =
                            compareProduct?.get(0)?.otherSpecificationJson?.processorBrand
                        activity.findViewById<TextView>(R.id.txtProcessBrand2).text =
                            compareProduct?.get(1)?.otherSpecificationJson?.processorBrand
                        activity.findViewById<TextView>(R.id.txtProcessBrand3).text =
                            compareProduct?.get(2)?.otherSpecificationJson?.processorBrand
                    } else {
                        ViewUtils.gone(activity.findViewById(R.id.txtProcessBrand))
                        ViewUtils.gone(activity.findViewById(R.id.txtProcessBrand1))
                        ViewUtils.gone(activity.findViewById(R.id.txtProcessBrand2))
                        ViewUtils.gone(activity.findViewById(R.id.txtProcessBrand3))
                    }
                    // The operating system row is the last spec row and uses the same rule.
                    if (compareProduct[0].otherSpecificationJson.operatingSystem.isNullOrEmpty()
                            .not() && compareProduct[1].otherSpecificationJson.operatingSystem.isNullOrEmpty()
                            .not() && compareProduct[2].otherSpecificationJson.operatingSystem.isNullOrEmpty()
                            .not()
                    ) {
                        activity.findViewById<TextView>(R.id.txtOS1).text =
                            compareProduct?.get(0)?.otherSpecificationJson?.operatingSystem
                        activity.findViewById<TextView>(R.id.txtOS2).text =
                            compareProduct?.get(1)?.otherSpecificationJson?.operatingSystem
                        activity.findViewById<TextView>(R.id.txtOS3).text =
                            compareProduct?.get(2)?.otherSpecificationJson?.operatingSystem
                    } else {
                        ViewUtils.gone(activity.findViewById(R.id.txtOS))
                        ViewUtils.gone(activity.findViewById(R.id.txtOS1))
                        ViewUtils.gone(activity.findViewById(R.id.txtOS2))
                        ViewUtils.gone(activity.findViewById(R.id.txtOS3))
                    }

                }

            } else {
                // This runs when the list is empty, does not hold exactly three products, or any
                // product lacks inbuilt storage.
                ViewUtils.gone(activity.findViewById(R.id.ll_compare))
            }
            // Color is taken from index 1 when there are two or more variant entries. A single
            // entry falls back to index 0, and anything else hides the color row.
            if (productDetails.metKeyValue.size > 1 && productDetails.metKeyValue[1].color.isNullOrEmpty()
                    .not()
            )
                activity.findViewById<TextView>(R.id.txtColor)
                    .setText(productDetails.metKeyValue[1].color)
            else {
                // This is reached when index 1 has no usable color or there is only one entry. A
                // list of two or more with no color at index 1 does not try index 0.
                if (productDetails.metKeyValue.size == 1 && productDetails.metKeyValue[0].color.isNullOrEmpty()
                        .not()
                )
                    activity.findViewById<TextView>(R.id.txtColor)
                        .setText(productDetails.metKeyValue[0].color)
                else
                    ViewUtils.gone(activity.findViewById(R.id.ll_color))
            }
            // With three or more entries, RAM at index 2 and storage at index 0 combine, for
            // example "8 GB RAM+128 GB". With two or more entries where index 1 has no RAM, it
            // shows "128 GB Storage". Otherwise the style row is hidden.
            if (productDetails.metKeyValue.size > 2 && productDetails.metKeyValue[2].ram.isNullOrEmpty()
                    .not() && productDetails.metKeyValue[0].storage.isNullOrEmpty()
                    .not()
            ) {
                activity.findViewById<TextView>(R.id.txtStorage).text =
                    productDetails.metKeyValue[2].ram + " RAM" + "+" + productDetails.metKeyValue[0].storage
            } else if (productDetails.metKeyValue.size > 1 && productDetails.metKeyValue[1].ram.isNullOrEmpty()
                && productDetails.metKeyValue[0].storage.isNullOrEmpty().not()
            ) {
                activity.findViewById<TextView>(R.id.txtStorage).text =
                    productDetails.metKeyValue[0].storage + " Storage"
            } else {
                ViewUtils.gone(activity.findViewById(R.id.ll_style))
            }
            // The color row opens its picker through a listener that also receives the response.
            activity.findViewById<LinearLayout>(R.id.ll_color)
                .setOnClickListener(ColorStyleClickListener(this, it))



            // Only the exact flag "y" counts as favourited. The same test sets the star state
            // further down.
            if (productDetails.isFavourite == "y") {
                activity.findViewById<TextView>(R.id.txtwishlist).text =
                    "REMOVE FROM WISHLIST"
            } else {
                activity.findViewById<TextView>(R.id.txtwishlist).text = "ADD TO WISHLIST"
            }
            activity.findViewById<LinearLayout>(R.id.ll_style)
                .setOnClickListener(StyleTabClickListener(this, it))
            // Plan offers fill the brand adapter. The `!!` on the check throws if plan_data is
            // null, and an empty list hides the offers block and its divider.
            val planData = it?.responseList?.plan_data
            if (planData?.isNotEmpty()!!) {
                activity.brandAdapter.addProduct(planData)
            } else {
                ViewUtils.gone(activity.findViewById(R.id.view1))
                ViewUtils.gone(activity.findViewById(R.id.ll_offers))
            }
            // The `!!` throws when the product has no name.
            activity.productName = productDetails.productName!!
            // The three lists are cleared before they are refilled, so repeated emissions replace
            // entries instead of adding to them.
            activity.ramlist.clear()
            activity.storagelist.clear()
            activity.metaKeyList.clear()
            // RAM options are copied one by one into the activity's list. A null or empty source
            // leaves it empty.
            if (productDetails.ram?.isNotEmpty() == true) {
                for (data in productDetails.ram) {
                    activity.ramlist.add(data)
                }
            }
            // Storage options are copied the same way.
            if (productDetails.storage?.isNotEmpty() == true) {
                for (data in productDetails.storage) {
                    activity.storagelist.add(data)
                }
            }
            // The variant entries are kept on the activity in the same index order used throughout
            // this method.
            if (productDetails.metKeyValue?.isNotEmpty() == true) {
                for (data in productDetails.metKeyValue) {
                    activity.metaKeyList.add(data)
                }
            }
            // The quantity label opens a picker through its listener. Its text is what the amount
            // calculation above parses.
            activity.findViewById<TextView>(R.id.qty)
                .setOnClickListener(QuantityPickerClickListener(this))
            // A full three-entry variant gives "Name (color,ram RAM,storage Storage)", for example
            // "X (Blue,8 GB RAM,128 GB Storage)". Only storage and color are checked here.
            if (productDetails.metKeyValue.size == 3 && productDetails.metKeyValue[0].storage.isNullOrEmpty()
                    .not() && productDetails.metKeyValue[1].color.isNullOrEmpty()
                    .not()
            ) {
                activity.findViewById<TextView>(R.id.txtProductName).text =
                    productDetails.productName + " (" + productDetails.metKeyValue[1].color + "," + productDetails.metKeyValue[2].ram + " RAM" + "," + productDetails.metKeyValue[0].storage + " Storage" + ")"
            } else if (productDetails.metKeyValue.size > 1 && productDetails.metKeyValue[0].storage.isNullOrEmpty()
                    .not() && productDetails.metKeyValue[1].color.isNullOrEmpty()
                    .not()
            ) {
                // Two or more entries with storage and color give "Name (color,storage)", without
                // the word "Storage".
                activity.findViewById<TextView>(R.id.txtProductName).text =
                    productDetails.productName + " (" + productDetails.metKeyValue[1].color + "," + productDetails.metKeyValue[0].storage + ")"
            } else {
                // Without usable variant data, only the bare product name is shown.
                activity.findViewById<TextView>(R.id.txtProductName).text =
                    productDetails.productName
            }
            // The rating is shown as text. Through the safe call, a null rating appears as "null".
            activity.findViewById<TextView>(R.id.txtRating).text =
                productDetails?.rating.toString()
            // With three variant entries, the color, storage and RAM tabs are shown. The RAM tab
            // shows the selected RAM in bold over a count of RAM options, for example "8 GB" above
            // "RAM (3)".
            if (productDetails.metKeyValue.size == 3) {
                ViewUtils.show(activity.findViewById(R.id.txtColor))
                ViewUtils.show(activity.findViewById(R.id.txtStorage))
                ViewUtils.show(activity.findViewById(R.id.txtRam))
                activity.findViewById<TextView>(R.id.txtRam).text =
                    Html.fromHtml("<b>" + productDetails.metKeyValue[2].ram + "</b><br>" + "RAM (" + productDetails.ram?.size + ")")
            } else if (productDetails.metKeyValue.size > 1 && productDetails.metKeyValue[0].storage.isNullOrEmpty()
                    .not() && productDetails.metKeyValue[1].color.isNullOrEmpty()
                    .not()
            ) {
                // Color and storage are available but there is no RAM entry, so the RAM tab is
                // hidden.
                ViewUtils.show(activity.findViewById(R.id.txtColor))
                ViewUtils.show(activity.findViewById(R.id.txtStorage))
                ViewUtils.gone(activity.findViewById(R.id.txtRam))
            } else {
                // With no usable variants, the tabs and the ll_define container are hidden
                // together.
                ViewUtils.gone(activity.findViewById(R.id.txtColor))
                ViewUtils.gone(activity.findViewById(R.id.ll_define))
                ViewUtils.gone(activity.findViewById(R.id.txtStorage))
                ViewUtils.gone(activity.findViewById(R.id.txtRam))
            }
            // Only the exact three-character sequence "\r\n\t" is removed, not each character on
            // its own. The text is then wrapped in html tags and parsed as HTML.
            activity.findViewById<TextView>(R.id.txtDescription).text =
                Html.fromHtml("<html>" + productDetails.productShortDescription?.replace("\r\n\t", "") + "</html>")
            // The star state is set directly from the same "y" flag used for the wishlist text.
            activity.findViewById<LikeButton>(R.id.star_button)
                .setLiked(productDetails.isFavourite == "y")
            // The cart button's label depends on whether the product is already in the cart, and
            // switches between Hindi and English using the activity's isHindi check.
            if (productDetails.isCart == "y") {
                activity.findViewById<MaterialButton>(R.id.txtAddCart)
                    .setText(if (activity.isHindi()) "कार्ट में जायें" else "GO TO CART")
            } else {
                activity.findViewById<MaterialButton>(R.id.txtAddCart)
                    .setText(if (activity.isHindi()) "कार्ट में जोड़ें" else "ADD TO CART")
            }
        }
    }
}
