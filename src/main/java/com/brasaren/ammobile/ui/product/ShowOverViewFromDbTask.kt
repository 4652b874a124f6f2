/*
 * Fills the product details screen from data the ProductDetailsActivity already holds, and wires
 * the screen's buttons. run() reads activity.productDetails, compareProduct and offerDatum. It
 * writes prices, labels and visibility into the activity's views, and writes derived selection
 * state back onto activity fields: amount, offerprice, couponcode, productId, productMetaId and
 * the ram, storage and meta lists. Every listener class created here gets one shared
 * OverViewFromDbCallback built from the same activity. The compare image and style-row taps
 * overwrite the same activity fields that run() sets, so whichever ran last decides what those
 * fields hold.
 */
package com.brasaren.ammobile.ui.product

import android.text.Html
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.brasaren.ammobile.R
import com.brasaren.ammobile.ext.ViewUtils
import com.google.android.material.button.MaterialButton
import com.like.LikeButton

/**
 * A Runnable that keeps no state beyond the activity reference and one callback. Running it again
 * repeats every assignment and calls setOnClickListener again, which replaces the previous
 * listener on each view. It touches views, so it has to run on the main thread once the layout and
 * the product data are in place.
 */
internal class ShowOverViewFromDbTask(private val activity: ProductDetailsActivity) : Runnable {
    /**
     * Built once per task and handed to every listener class created in run(): exchange, book,
     * buy, cart, like, wishlist, the three compare cart buttons and the quantity picker. All of
     * them reach the same activity through it.
     */
    private val owner = OverViewFromDbCallback(activity)

    /**
     * Works top to bottom: instructions, gallery, action buttons, price block, compare table,
     * colour and style rows, offers, selection lists, quantity, rating, description, then
     * favourite and cart labels. Many reads use !! and stop the run with an exception on null.
     * productDetails and its gelleryImage, afterDiscountedPrice, coupon_code, absolute_price,
     * metKeyValue, productMetaId, productId and productName must be non-null, as must
     * compareProduct and offerDatum. discount_percentage and discount_value must be non-null
     * whenever their branch test is reached.
     */
    override fun run() {
        // A null productDetails also counts as empty through the safe call, so both instruction
        // views are hidden; the !! reads further down would then throw.
        if (activity.productDetails?.instruction.isNullOrEmpty()) {
            ViewUtils.gone(activity.findViewById(R.id.viewinstruction))
            ViewUtils.gone(activity.findViewById(R.id.ll_instruction))
        } else {
            // show is called on every run with instructions, so a section hidden by an earlier run
            // without instructions appears again.
            ViewUtils.show(activity.findViewById(R.id.viewinstruction))
            ViewUtils.show(activity.findViewById(R.id.ll_instruction))
            // Set only in the non-empty branch; when the instruction is empty, txtInstruction
            // keeps whatever text it already had.
            activity.findViewById<TextView>(R.id.txtInstruction).text =
                activity.productDetails?.instruction
        }
        // Registered on every run whatever the product data; the listener reaches the activity
        // only through owner.
        activity.findViewById<TextView>(R.id.exchange).setOnClickListener(LoginOrExchangeClickListener(owner))
        // gelleryImage must be non-null (!!). An empty list hides the whole gallery section; a
        // non-empty one shows it and passes the list to galleryAdapter.
        if (activity.productDetails?.gelleryImage!!.isNotEmpty()){
            ViewUtils.show(activity.findViewById(R.id.ll_gallery))
            activity.galleryAdapter.addProduct(activity.productDetails?.gelleryImage!!)
        }
        else{
            ViewUtils.gone(activity.findViewById(R.id.ll_gallery))

        }


        // Each listener wraps the shared owner; none of the pricing or id values computed below is
        // passed to it directly.
        activity.findViewById<MaterialButton>(R.id.txtBookNow).setOnClickListener(
            BookNowFromDbClickListener(owner)
        )
        // Line total taken from the quantity label. Its text must contain a colon followed by an
        // integer, or split(...)[1] or toInt() throws. Example: price 499.5 and qty text "Qty: 2"
        // give 499.5 × 2 = 999.0.
        activity.amount =
            activity.productDetails?.afterDiscountedPrice!!.toDouble().times(
                activity.findViewById<TextView>(
                    R.id.qty
                ).text.split(":")[1].trim().toInt()
            )
        // Like amount above, the unit price keeps its fraction.
        activity.productamount = activity.productDetails?.afterDiscountedPrice!!.toDouble()
        // Buy Now and Add to Cart are wired after amount and productamount are set. Each uses its
        // own listener class around the same owner.
        activity.findViewById<MaterialButton>(R.id.txtBuyNow).setOnClickListener(
            BuyNowAddressFromDbClickListener(owner)
        )
        activity.findViewById<MaterialButton>(R.id.txtAddCart).setOnClickListener(
            AddToCartFromDbClickListener(owner)
        )
        // Starts as the detail product's coupon. A tap on a compare image or on the style row
        // later replaces it with that compare product's couponCode.
        activity.couponcode = activity.productDetails?.coupon_code!!
        // The price block takes the first rule that matches, in this order: a positive
        // absolute_price, then a positive discount_percentage, then a positive discount_value,
        // otherwise no discount. The first three branches fill totalPrice, txtPrice, txtMopPrice
        // and txtDiscountPrice; the last hides txtDiscountPrice. Every amount shown is cut to
        // whole rupees with toInt(), which drops the fraction.
        if (activity.productDetails?.absolute_price!! > 0) {
            // absolute_price is the final price, not an amount off. Example: outPrice 1200 and
            // absolute_price 999 give Total ₹999 and Save ₹201.
            activity.offerprice = activity.productDetails?.absolute_price!!
            // The total is offerprice truncated, with the "Total: ₹" prefix in small type; 999.75
            // shows as Total: ₹999.
            activity.findViewById<TextView>(R.id.totalPrice).text =
                Html.fromHtml(
                    "<small>Total: ₹</small>" +
                            "${activity.offerprice.toInt()}"
                )
            activity.findViewById<TextView>(R.id.txtPrice).text =
                activity.productDetails?.inPrice?.toInt().toString()
            // When inPrice and outPrice differ after truncation, inPrice is struck through and
            // followed by outPrice; equal values show only outPrice. Example: 1499.9 and 1499.2
            // both truncate to 1499, so the plain form is used.
            if (activity.productDetails?.inPrice?.toInt() != activity.productDetails?.outPrice?.toInt())
                activity.findViewById<TextView>(R.id.txtMopPrice).text =
                    Html.fromHtml("Selling Price: <strike>₹" + activity.productDetails?.inPrice?.toInt() + "</strike> ₹" + activity.productDetails?.outPrice?.toInt())
            else
                activity.findViewById<TextView>(R.id.txtMopPrice).text =
                    "Selling Price: ₹" + activity.productDetails?.outPrice?.toInt()

            // The saving is computed in doubles and truncated only at the end, so 1199.5 − 999.0 =
            // 200.5 shows as ₹200.
            activity.findViewById<TextView>(R.id.txtDiscountPrice).text =
                Html.fromHtml(
                    "Offer Price: <strike>₹" + activity.productDetails?.outPrice?.toInt() + "</strike> ₹" + activity.offerprice.toInt() + "<font color='red'> Save ₹ " + (activity.productDetails?.outPrice!!.toDouble() - activity.offerprice).toInt() + "</font>"
                )

        } else if (activity.productDetails?.discount_percentage!! > 0) {
            // The percentage discount is truncated to whole rupees before it is subtracted.
            // Example: outPrice 999 at 15% gives 149.85, cut to 149, so offerprice is 850.0.
            val discount =
                (activity.productDetails?.outPrice!!.toDouble() * (activity.productDetails?.discount_percentage!!.toDouble() / 100)).toInt()
            activity.offerprice = activity.productDetails?.outPrice!!.toDouble() - discount
            // Traced through the whole branch: outPrice 1000 at 15% gives a discount of 150, Total
            // ₹850 and Save ₹150.
            activity.findViewById<TextView>(R.id.totalPrice).text =
                Html.fromHtml(
                    "<small>Total: ₹</small>" +
                            "${activity.offerprice.toInt()}"
                )
            activity.findViewById<TextView>(R.id.txtPrice).text =
                activity.productDetails?.inPrice?.toInt().toString()
            if (activity.productDetails?.inPrice?.toInt() != activity.productDetails?.outPrice?.toInt())
                activity.findViewById<TextView>(R.id.txtMopPrice).text =
                    Html.fromHtml("Selling Price: <strike>₹" + activity.productDetails?.inPrice?.toInt() + "</strike> ₹" + activity.productDetails?.outPrice?.toInt())
            else
                activity.findViewById<TextView>(R.id.txtMopPrice).text =
                    "Selling Price: ₹" + activity.productDetails?.outPrice?.toInt()

            // Same text as the other discount branches, with discount_percentage appended as it
            // prints, followed by " %off" in black.
            activity.findViewById<TextView>(R.id.txtDiscountPrice).text =
                Html.fromHtml(
                    "Offer Price: <strike>₹" + activity.productDetails?.outPrice?.toInt() + "</strike> ₹" + activity.offerprice.toInt() + "<font color='red'> Save ₹ " + (activity.productDetails?.outPrice!!.toDouble() - activity.offerprice).toInt() + "</font>" + " <font color='black'>" + activity.productDetails?.discount_percentage + " %off</font>"
                )
        } else if (activity.productDetails?.discount_value!! > 0) {
            // A fixed amount off outPrice, keeping its fraction: outPrice 1000 and discount_value
            // 120 give offerprice 880.0.
            activity.offerprice =
                activity.productDetails?.outPrice!!.toDouble() - activity.productDetails?.discount_value!!
            // Built with toString() instead of a string template; the output format matches the
            // other branches.
            activity.findViewById<TextView>(R.id.totalPrice).text =
                Html.fromHtml(
                    "<small>Total: ₹</small>" + activity.offerprice.toInt().toString()
                )
            activity.findViewById<TextView>(R.id.txtPrice).text =
                activity.productDetails?.inPrice?.toInt().toString()
            if (activity.productDetails?.inPrice?.toInt() != activity.productDetails?.outPrice?.toInt())
                activity.findViewById<TextView>(R.id.txtMopPrice).text =
                    Html.fromHtml("Selling Price: <strike>₹" + activity.productDetails?.inPrice?.toInt() + "</strike> ₹" + activity.productDetails?.outPrice?.toInt())
            else
                activity.findViewById<TextView>(R.id.txtMopPrice).text =
                    "Selling Price: ₹" + activity.productDetails?.outPrice?.toInt()

            activity.findViewById<TextView>(R.id.txtDiscountPrice).text =
                Html.fromHtml(
                    "Offer Price: <strike>₹" + activity.productDetails?.outPrice?.toInt() + "</strike> ₹" + activity.offerprice.toInt() + "<font color='red'> Save ₹ " + (activity.productDetails?.outPrice!!.toDouble() - activity.offerprice).toInt() + "</font>"
                )
        } else {
            // No discount: the total shows outPrice. offerprice is not assigned in this branch, so
            // it keeps whatever value it had before run().
            activity.findViewById<TextView>(R.id.totalPrice).text =
                Html.fromHtml("<small>Total: ₹</small>" + activity.productDetails?.outPrice?.toInt())
            activity.findViewById<TextView>(R.id.txtPrice).text =
                activity.productDetails?.inPrice?.toInt().toString()
            if (activity.productDetails?.inPrice?.toInt() != activity.productDetails?.outPrice?.toInt())
                activity.findViewById<TextView>(R.id.txtMopPrice).text =
                    Html.fromHtml("Selling Price: <strike>₹" + activity.productDetails?.inPrice?.toInt() + "</strike> ₹" + activity.productDetails?.outPrice?.toInt())
            else
                activity.findViewById<TextView>(R.id.txtMopPrice).text =
                    "Selling Price: ₹" + activity.productDetails?.outPrice?.toInt()

            ViewUtils.gone(activity.findViewById(R.id.txtDiscountPrice))
        }
        // Only the listener is attached here; the star's liked state is set from isFavourite near
        // the end of run().
        activity.findViewById<LikeButton>(R.id.star_button)
            .setOnLikeListener(LikeListener(owner))
        // The wishlist action is chosen by comparing against the exact label text set further
        // down. Changing the "ADD TO WISHLIST" or "REMOVE FROM WISHLIST" strings, or
        // translating them, must be done in both places.
        activity.findViewById<TextView>(R.id.txtwishlist).setOnClickListener(WishlistClickListener(owner))
        // The initial selection ids come from the detail product. The compare image handlers and
        // the style row overwrite productId and productMetaId with a compare product's ids.
        activity.productMetaId = activity.productDetails?.productMetaId!!.toInt()
        activity.productId = activity.productDetails?.productId!!.toInt()
        // compareProduct must be non-null: for a null list the safe call yields null and !!
        // throws. An empty list falls to the else arm and hides ll_compare.
        when {
            activity.compareProduct?.isNotEmpty()!! -> {
                // The table is shown only for exactly three compare products that all have a
                // non-null inbuiltStorage. Two products, four, or three with one storage value
                // missing all hide ll_compare instead.
                if (activity.compareProduct?.size == 3 && activity.compareProduct!![0].otherSpecificationJson.inbuiltStorage != null && activity.compareProduct!![1].otherSpecificationJson.inbuiltStorage != null && activity.compareProduct!![2].otherSpecificationJson.inbuiltStorage != null) {
                    // Slot n always holds compareProduct[n-1]. The click handlers, style labels,
                    // prices and cart buttons below all rely on that same index.
                    ViewUtils.show(activity.findViewById(R.id.ll_compare))
                    // Glide loads the images asynchronously and ties the requests to the activity,
                    // so the images can appear after run() returns.
                    Glide.with(activity)
                        .load(activity.compareProduct!![0].image)
                        .into(activity.findViewById<ImageView>(R.id.product1))
                    Glide.with(activity)
                        .load(activity.compareProduct!![1].image)
                        .into(activity.findViewById<ImageView>(R.id.product2))
                    Glide.with(activity)
                        .load(activity.compareProduct!![2].image)
                        .into(activity.findViewById<ImageView>(R.id.product3))

                    // Each compare image tap replaces the activity's selection state with that
                    // product's values. Items in metKeyValue are read by fixed position: index 0
                    // is storage, 1 is color and 2 is ram. A list without index 2 gives a null
                    // ram. productId, absolute_price and
                    // productMetaId must be non-null.
                    activity.findViewById<ImageView>(R.id.product1).setOnClickListener {
                        activity.txtColor = activity.compareProduct?.get(0)?.metKeyValue?.get(1)?.color.toString()
                        activity.txtStorage = activity.compareProduct?.get(0)?.metKeyValue?.get(0)?.storage.toString()
                        // The null ram, and any other null field read in this handler, becomes the
                        // string "null" through toString().
                        activity.txtRam = activity.compareProduct?.get(0)?.metKeyValue?.getOrNull(2)?.ram.toString()
                        activity.txtPrice = activity.compareProduct?.get(0)?.productPrice.toString()
                        activity.txtOffer = activity.compareProduct?.get(0)?.offerPrice.toString()
                        activity.offer = activity.compareProduct?.get(0)?.offer.toString()
                        activity.Link = activity.compareProduct?.get(0)?.name.toString()
                        activity.LinkSlugs = activity.compareProduct?.get(0)?.slugs.toString()
                        activity.couponcode = activity.compareProduct?.get(0)?.couponCode.toString()
                        // productId, offerprice and productMetaId are written after the string
                        // fields. If one of their !! reads throws, the earlier fields in this
                        // handler have already been replaced.
                        activity.productId = activity.compareProduct?.get(0)?.productId!!.toInt()
                        activity.offerprice = activity.compareProduct?.get(0)?.absolute_price!!.toDouble()
                        activity.productMetaId = activity.compareProduct?.get(0)?.productMetaId!!.toInt()

                    }
                    // Same field mapping as the product1 handler, reading compareProduct[1]. The
                    // three image handlers and the style-row arms have to stay in step.
                    activity.findViewById<ImageView>(R.id.product2).setOnClickListener {
                        activity.txtColor = activity.compareProduct?.get(1)?.metKeyValue?.get(1)?.color.toString()
                        activity.txtStorage = activity.compareProduct?.get(1)?.metKeyValue?.get(0)?.storage.toString()
                        activity.txtRam = activity.compareProduct?.get(1)?.metKeyValue?.getOrNull(2)?.ram.toString()
                        activity.txtPrice = activity.compareProduct?.get(1)?.productPrice.toString()
                        activity.txtOffer = activity.compareProduct?.get(1)?.offerPrice.toString()
                        activity.offer = activity.compareProduct?.get(1)?.offer.toString()
                        activity.Link = activity.compareProduct?.get(1)?.name.toString()
                        activity.LinkSlugs = activity.compareProduct?.get(1)?.slugs.toString()
                        activity.couponcode = activity.compareProduct?.get(1)?.couponCode.toString()
                        activity.productId = activity.compareProduct?.get(1)?.productId!!.toInt()
                        activity.offerprice = activity.compareProduct?.get(1)?.absolute_price!!.toDouble()
                        activity.productMetaId = activity.compareProduct?.get(1)?.productMetaId!!.toInt()
                    }
                    // Same mapping again, reading compareProduct[2].
                    activity.findViewById<ImageView>(R.id.product3).setOnClickListener {
                        activity.txtColor = activity.compareProduct?.get(2)?.metKeyValue?.get(1)?.color.toString()
                        activity.txtStorage = activity.compareProduct?.get(2)?.metKeyValue?.get(0)?.storage.toString()
                        activity.txtRam = activity.compareProduct?.get(2)?.metKeyValue?.getOrNull(2)?.ram.toString()
                        activity.txtPrice = activity.compareProduct?.get(2)?.productPrice.toString()
                        activity.txtOffer = activity.compareProduct?.get(2)?.offerPrice.toString()
                        activity.offer = activity.compareProduct?.get(2)?.offer.toString()
                        activity.Link = activity.compareProduct?.get(2)?.name.toString()
                        activity.LinkSlugs = activity.compareProduct?.get(2)?.slugs.toString()
                        activity.couponcode = activity.compareProduct?.get(2)?.couponCode.toString()
                        activity.productId = activity.compareProduct?.get(2)?.productId!!.toInt()
                        activity.offerprice = activity.compareProduct?.get(2)?.absolute_price!!.toDouble()
                        activity.productMetaId = activity.compareProduct?.get(2)?.productMetaId!!.toInt()
                    }
                    // Tapping a style label selects the matching compare product
                    activity.findViewById<TextView>(R.id.txtStyle1).setOnClickListener {
                        // performClick runs product1's listener, so label taps and image taps
                        // share one code path and one set of assignments.
                        activity.findViewById<ImageView>(R.id.product1).performClick()
                    }
                    activity.findViewById<TextView>(R.id.txtStyle2).setOnClickListener {
                        activity.findViewById<ImageView>(R.id.product2).performClick()
                    }
                    activity.findViewById<TextView>(R.id.txtStyle3).setOnClickListener {
                        activity.findViewById<ImageView>(R.id.product3).performClick()
                    }
                    // These buttons add the compare product to the cart and do not change the
                    // activity's current selection.
                    activity.findViewById<MaterialButton>(R.id.cart1).setOnClickListener(
                        CompareFirstAddToCartFromDbClickListener(owner)
                    )
                    activity.findViewById<MaterialButton>(R.id.cart2).setOnClickListener(
                        CompareSecondAddToCartFromDbClickListener(owner)
                    )
                    activity.findViewById<MaterialButton>(R.id.cart3).setOnClickListener(
                        CompareThirdAddToCartFromDbClickListener(owner)
                    )
                    // Only the first label gets the "Viewing " prefix. The three-item form needs
                    // storage at index 0, colour at 1 and ram at 2, all non-null. Two items with
                    // colour and storage use the shorter form. Any other shape leaves txtStyle1's
                    // text unchanged.
                    if (activity.compareProduct!![0].metKeyValue.size == 3 && activity.compareProduct!![0].metKeyValue[1].color != null && activity.compareProduct!![0].metKeyValue[2].ram != null && activity.compareProduct!![0].metKeyValue[0].storage != null) {
                        activity.findViewById<TextView>(R.id.txtStyle1).text =
                                "Viewing " + activity.compareProduct!![0].productName + " (" + activity.compareProduct!![0].metKeyValue[1].color + " ," +
                                activity.compareProduct!![0].metKeyValue[2].ram + " Ram ," + activity.compareProduct!![0].metKeyValue[0].storage + " Storage"
                    } else if (activity.compareProduct!![0].metKeyValue.size == 2 && activity.compareProduct!![0].metKeyValue[1].color != null && activity.compareProduct!![0].metKeyValue[0].storage != null) {
                        activity.findViewById<TextView>(R.id.txtStyle1).text =
                                "Viewing " + activity.compareProduct!![0].productName + " (" + activity.compareProduct!![0].metKeyValue[1].color + " ," +
                                " Ram ," + activity.compareProduct!![0].metKeyValue[0].storage + " Storage"
                    }

                    // No prefix on the second label. Example for the two-item form: name X, colour
                    // Black and storage 128 GB give "X (Black ,128 GB Storage". Other shapes leave
                    // the text unchanged.
                    if (activity.compareProduct!![1].metKeyValue.size == 3 && activity.compareProduct!![1].metKeyValue[1].color != null && activity.compareProduct!![1].metKeyValue[2].ram != null && activity.compareProduct!![1].metKeyValue[0].storage != null) {
                        activity.findViewById<TextView>(R.id.txtStyle2).text =
                                activity.compareProduct!![1].productName + " (" + activity.compareProduct!![1].metKeyValue[1].color + " ," +
                                activity.compareProduct!![1].metKeyValue[2].ram + " Ram ," + activity.compareProduct!![1].metKeyValue[0].storage + " Storage"
                    } else if (activity.compareProduct!![1].metKeyValue.size == 2 && activity.compareProduct!![1].metKeyValue[1].color != null && activity.compareProduct!![1].metKeyValue[0].storage != null) {
                        activity.findViewById<TextView>(R.id.txtStyle2).text =
                                activity.compareProduct!![1].productName + " (" + activity.compareProduct!![1].metKeyValue[1].color + " ," +
                                activity.compareProduct!![1].metKeyValue[0].storage + " Storage"
                    }
                    // Compare prices use inPrice, truncated; 12999.99 shows as ₹12999.
                    activity.findViewById<TextView>(R.id.txtPrice1).text = "₹" + activity.compareProduct!![0].inPrice.toInt()
                    activity.findViewById<TextView>(R.id.txtPrice2).text = "₹" + activity.compareProduct!![1].inPrice.toInt()
                    activity.findViewById<TextView>(R.id.txtPrice3).text = "₹" + activity.compareProduct!![2].inPrice.toInt()
                    // Each spec row below follows one rule. If any of the three products has a
                    // null or empty value, the row's label and all three cells are hidden;
                    // otherwise each cell shows its own product's value. A value present in only
                    // two products therefore hides the whole row.
                    if (activity.compareProduct!![0].otherSpecificationJson.inbuiltStorage != null) {
                        if (activity.compareProduct!![0].otherSpecificationJson.rearCameraLens1.isNullOrEmpty() || activity.compareProduct!![1].otherSpecificationJson.rearCameraLens1.isNullOrEmpty() || activity.compareProduct!![2].otherSpecificationJson.rearCameraLens1.isNullOrEmpty()
                        ) {
                                // Label and cells are hidden together, so a row heading never
                                // shows without values.
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtrearcameralens))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtrearcameralens1))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtrearcameralens2))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtrearcameralens3))

                        } else {
                                activity.findViewById<TextView>(R.id.txtrearcameralens1).text =
                                    activity.compareProduct!![0].otherSpecificationJson.rearCameraLens1
                                activity.findViewById<TextView>(R.id.txtrearcameralens2).text =
                                    activity.compareProduct!![1].otherSpecificationJson.rearCameraLens1
                                activity.findViewById<TextView>(R.id.txtrearcameralens3).text =
                                    activity.compareProduct!![2].otherSpecificationJson.rearCameraLens1

                        }
                        // For lens 2 the hidden label is txtrearcamerale, a different id from the
                        // lens-1 label txtrearcameralens.
                        if (activity.compareProduct!![0].otherSpecificationJson.rearCameraLens2.isNullOrEmpty() || activity.compareProduct!![1].otherSpecificationJson.rearCameraLens2.isNullOrEmpty() || activity.compareProduct!![2].otherSpecificationJson.rearCameraLens2.isNullOrEmpty()) {
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtrearcamerale))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtrearcameralens21))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtrearcameralens22))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtrearcameralens23))

                        } else {
                                activity.findViewById<TextView>(R.id.txtrearcameralens21).text =
                                    activity.compareProduct!![0].otherSpecificationJson.rearCameraLens2
                                activity.findViewById<TextView>(R.id.txtrearcameralens22).text =
                                    activity.compareProduct!![1].otherSpecificationJson.rearCameraLens2
                                activity.findViewById<TextView>(R.id.txtrearcameralens23).text =
                                    activity.compareProduct!![2].otherSpecificationJson.rearCameraLens2

                        }
                        if (activity.compareProduct!![0].otherSpecificationJson.screenSize.isNullOrEmpty() ||
                            activity.compareProduct!![1].otherSpecificationJson.screenSize.isNullOrEmpty() || activity.compareProduct!![2].otherSpecificationJson.screenSize.isNullOrEmpty()
                        ) {
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.screensize))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtScreensize1))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtScreensize2))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtScreensize3))

                        } else {
                                activity.findViewById<TextView>(R.id.txtScreensize1).text =
                                    activity.compareProduct!![0].otherSpecificationJson.screenSize
                                activity.findViewById<TextView>(R.id.txtScreensize2).text =
                                    activity.compareProduct!![1].otherSpecificationJson.screenSize
                                activity.findViewById<TextView>(R.id.txtScreensize3).text =
                                    activity.compareProduct!![2].otherSpecificationJson.screenSize

                        }
                        if (activity.compareProduct!![0].otherSpecificationJson.screenType.isNullOrEmpty() ||
                            activity.compareProduct!![1].otherSpecificationJson.screenType.isNullOrEmpty() || activity.compareProduct!![2].otherSpecificationJson.screenType.isNullOrEmpty()
                        ) {
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtScreentype))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtScreentype1))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtScreentype2))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtScreentype3))

                        } else {
                                activity.findViewById<TextView>(R.id.txtScreentype1).text =
                                    activity.compareProduct!![0].otherSpecificationJson.screenType
                                activity.findViewById<TextView>(R.id.txtScreentype2).text =
                                    activity.compareProduct!![1].otherSpecificationJson.screenType
                                activity.findViewById<TextView>(R.id.txtScreentype3).text =
                                    activity.compareProduct!![2].otherSpecificationJson.screenType

                        }
                        // Battery cells first get "-" for an empty value, then the row check below
                        // runs. If any value is empty, the whole row is hidden. If none is, each
                        // cell is overwritten with its real value, so "-" never shows in a visible
                        // row.
                        if (activity.compareProduct!![0].otherSpecificationJson.batteryPower.isNullOrEmpty()) {
                            activity.findViewById<TextView>(R.id.txtBatteryPower1).text = "-"
                        } else {
                            activity.findViewById<TextView>(R.id.txtBatteryPower1).text =
                                activity.compareProduct!![0].otherSpecificationJson.batteryPower.toString()
                        }
                        if (activity.compareProduct!![1].otherSpecificationJson.batteryPower.isNullOrEmpty()) {
                            activity.findViewById<TextView>(R.id.txtBatteryPower2).text = "-"
                        } else {
                            activity.findViewById<TextView>(R.id.txtBatteryPower2).text =
                                activity.compareProduct!![1].otherSpecificationJson.batteryPower.toString()
                        }
                        if (activity.compareProduct!![2].otherSpecificationJson.batteryPower.isNullOrEmpty()) {
                            activity.findViewById<TextView>(R.id.txtBatteryPower3).text =
                                "-"
                        } else {
                            activity.findViewById<TextView>(R.id.txtBatteryPower3).text =
                                activity.compareProduct!![2].otherSpecificationJson.batteryPower.toString()
                        }
                        if (activity.compareProduct!![0].otherSpecificationJson.batteryPower.isNullOrEmpty() ||
                            activity.compareProduct!![1].otherSpecificationJson.batteryPower.isNullOrEmpty() || activity.compareProduct!![2].otherSpecificationJson.batteryPower.isNullOrEmpty()
                        ) {
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.baterypower))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtBatteryPower1))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtBatteryPower2))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtBatteryPower3))

                        } else {
                                activity.findViewById<TextView>(R.id.txtBatteryPower1).text =
                                    activity.compareProduct!![0].otherSpecificationJson.batteryPower.toString()
                                activity.findViewById<TextView>(R.id.txtBatteryPower2).text =
                                    activity.compareProduct!![1].otherSpecificationJson.batteryPower.toString()
                                activity.findViewById<TextView>(R.id.txtBatteryPower3).text =
                                    activity.compareProduct!![2].otherSpecificationJson.batteryPower.toString()

                        }
                        if (activity.compareProduct!![0].otherSpecificationJson.ram.isNullOrEmpty() ||
                            activity.compareProduct!![1].otherSpecificationJson.ram.isNullOrEmpty() || activity.compareProduct!![2].otherSpecificationJson.ram.isNullOrEmpty()
                        ) {
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.ll_ram))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtRam1))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtRam2))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtRam3))

                        } else {
                                activity.findViewById<TextView>(R.id.txtRam1).text =
                                    activity.compareProduct!![0].otherSpecificationJson.ram
                                activity.findViewById<TextView>(R.id.txtRam2).text =
                                    activity.compareProduct!![1].otherSpecificationJson.ram
                                activity.findViewById<TextView>(R.id.txtRam3).text =
                                    activity.compareProduct!![2].otherSpecificationJson.ram

                        }
                        // The outer check already guarantees a non-null inbuiltStorage for all
                        // three products, but an empty string still hides the row.
                        if (activity.compareProduct!![0].otherSpecificationJson.inbuiltStorage.isNullOrEmpty() ||
                            activity.compareProduct!![1].otherSpecificationJson.inbuiltStorage.isNullOrEmpty() || activity.compareProduct!![2].otherSpecificationJson.inbuiltStorage.isNullOrEmpty()
                        ) {
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtInBuiltStorage))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtInBuiltStorage1))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtInBuiltStorage2))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtInBuiltStorage3))

                        } else {
                                activity.findViewById<TextView>(R.id.txtInBuiltStorage1).text =
                                    activity.compareProduct!![0].otherSpecificationJson.inbuiltStorage
                                activity.findViewById<TextView>(R.id.txtInBuiltStorage2).text =
                                    activity.compareProduct!![1].otherSpecificationJson.inbuiltStorage
                                activity.findViewById<TextView>(R.id.txtInBuiltStorage3).text =
                                    activity.compareProduct!![2].otherSpecificationJson.inbuiltStorage

                        }
                        if (activity.compareProduct!![0].otherSpecificationJson.expandableStorage.isNullOrEmpty() ||
                            activity.compareProduct!![1].otherSpecificationJson.expandableStorage.isNullOrEmpty() || activity.compareProduct!![2].otherSpecificationJson.expandableStorage.isNullOrEmpty()
                        ) {
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtExpandableStorage))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtExpandableStorage1))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtExpandableStorage2))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtExpandableStorage3))

                        } else {
                                activity.findViewById<TextView>(R.id.txtExpandableStorage1).text =
                                    activity.compareProduct!![0].otherSpecificationJson.expandableStorage
                                activity.findViewById<TextView>(R.id.txtExpandableStorage2).text =
                                    activity.compareProduct!![1].otherSpecificationJson.expandableStorage
                                activity.findViewById<TextView>(R.id.txtExpandableStorage3).text =
                                    activity.compareProduct!![2].otherSpecificationJson.expandableStorage

                        }
                        if (activity.compareProduct!![0].otherSpecificationJson.processorBrand.isNullOrEmpty() ||
                            activity.compareProduct!![1].otherSpecificationJson.processorBrand.isNullOrEmpty() || activity.compareProduct!![2].otherSpecificationJson.processorBrand.isNullOrEmpty()
                        ) {
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtProcessBrand))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtProcessBrand1))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtProcessBrand2))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtProcessBrand3))

                        } else {
                                activity.findViewById<TextView>(R.id.txtProcessBrand1).text =
                                    activity.compareProduct!![0].otherSpecificationJson.processorBrand
                                activity.findViewById<TextView>(R.id.txtProcessBrand2).text =
                                    activity.compareProduct!![1].otherSpecificationJson.processorBrand
                                activity.findViewById<TextView>(R.id.txtProcessBrand3).text =
                                    activity.compareProduct!![2].otherSpecificationJson.processorBrand

                        }
                        if (activity.compareProduct!![0].otherSpecificationJson.operatingSystem.isNullOrEmpty() ||
                            activity.compareProduct!![1].otherSpecificationJson.operatingSystem.isNullOrEmpty() || activity.compareProduct!![2].otherSpecificationJson.operatingSystem.isNullOrEmpty()
                        ) {
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtOS))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtOS1))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtOS2))
                                ViewUtils.gone(activity.findViewById<TextView>(R.id.txtOS3))

                        } else {
                                activity.findViewById<TextView>(R.id.txtOS1).text =
                                    activity.compareProduct!![0].otherSpecificationJson.operatingSystem
                                activity.findViewById<TextView>(R.id.txtOS2).text =
                                    activity.compareProduct!![1].otherSpecificationJson.operatingSystem
                                activity.findViewById<TextView>(R.id.txtOS3).text =
                                    activity.compareProduct!![2].otherSpecificationJson.operatingSystem

                        }
                    }

                    // The third label is always set. The three-item form adds colour, ram and
                    // storage; any other shape falls back to productName alone, which the first
                    // two labels do not do.
                    if (activity.compareProduct!![2].metKeyValue.size == 3 && activity.compareProduct!![2].metKeyValue[1].color != null && activity.compareProduct!![2].metKeyValue[2].ram != null && activity.compareProduct!![2].metKeyValue[0].storage != null)  {
                        activity.findViewById<TextView>(R.id.txtStyle3).text =
                                activity.compareProduct!![2].productName  + " (" + activity.compareProduct!![2].metKeyValue[1].color + " ," +
                                activity.compareProduct!![2].metKeyValue[2].ram + " Ram ," + activity.compareProduct!![2].metKeyValue[0].storage.toString() + " Storage"
                    }else{
                        activity.findViewById<TextView>(R.id.txtStyle3).text =
                                activity.compareProduct!![2].productName
                    }

                }
                else {
                    ViewUtils.gone(activity.findViewById(R.id.ll_compare))
                }
            }
            else ->
                ViewUtils.gone(activity.findViewById(R.id.ll_compare))
        }
        // Colour for the detail product. With two or more meta items it comes from index 1, with
        // exactly one from index 0; otherwise ll_color is hidden. Example: a [storage, color] list
        // reads index 1.
        if (activity.productDetails?.metKeyValue!!.size > 1 && !activity.productDetails?.metKeyValue!![1].color.isNullOrEmpty())
            activity.findViewById<TextView>(R.id.txtColor).text =
                activity.productDetails?.metKeyValue!![1].color
        else if (activity.productDetails?.metKeyValue!!.size == 1 && !activity.productDetails?.metKeyValue!![0].color.isNullOrEmpty())
            activity.findViewById<TextView>(R.id.txtColor).text =
                activity.productDetails?.metKeyValue!![0].color
        else
            ViewUtils.gone(activity.findViewById(R.id.ll_color))

        // Three or more items with ram at index 2 and storage at index 0 give text like "8 GB
        // RAM+128 GB". Two or more items where index 1 has no ram and index 0 has storage show
        // storage alone, for example "128 GB Storage". Anything else hides ll_style.
        if (activity.productDetails?.metKeyValue!!.size > 2 && !activity.productDetails?.metKeyValue!![2].ram.isNullOrEmpty() && !activity.productDetails?.metKeyValue!![0].storage.isNullOrEmpty())
            activity.findViewById<TextView>(R.id.txtStorage).text = activity.productDetails?.metKeyValue!![2].ram + " RAM" + "+" + activity.productDetails?.metKeyValue!![0].storage
        else if (activity.productDetails?.metKeyValue!!.size > 1 && activity.productDetails?.metKeyValue!![1].ram.isNullOrEmpty() && !activity.productDetails?.metKeyValue!![0].storage.isNullOrEmpty())
            activity.findViewById<TextView>(R.id.txtStorage).text = activity.productDetails?.metKeyValue!![0].storage + " Storage"
        else
            ViewUtils.gone(activity.findViewById(R.id.ll_style))

        // Tapping the colour row scrolls the page back to the top over 1000 ms.
        activity.findViewById<LinearLayout>(R.id.ll_color).setOnClickListener {
            activity.findViewById<NestedScrollView>(R.id.nest)
                .smoothScrollTo(0, 0, 1000)
        }

        // Only the exact string "y" counts as favourite; null or any other value gives the add
        // label.
        if (activity.productDetails?.isFavourite == "y")
            activity.findViewById<TextView>(R.id.txtwishlist).text = "REMOVE FROM WISHLIST"
        else
            activity.findViewById<TextView>(R.id.txtwishlist).text = "ADD TO WISHLIST"

        // Tapping the style row scrolls to a y offset of one screen height minus 10 px over 1000
        // ms. With exactly three compare products, it then loads the one whose productId matches
        // the detail product's, using the same field mapping as the image taps. No match leaves
        // the selection unchanged.
        activity.findViewById<LinearLayout>(R.id.ll_style).setOnClickListener {
            activity.findViewById<NestedScrollView>(R.id.nest)
                .smoothScrollTo(0, activity.resources.displayMetrics.heightPixels - 10, 1000)
            if (activity.compareProduct != null && activity.compareProduct?.size == 3) {
                when (activity.productDetails?.productId.toString()) {
                    // The when arms are string values compared in order, so if two compare
                    // products share a productId, the first of them is chosen.
                    activity.compareProduct!![0].productId.toString() -> {
                        activity.txtColor = activity.compareProduct?.get(0)?.metKeyValue?.get(1)?.color.toString()
                        activity.txtStorage = activity.compareProduct?.get(0)?.metKeyValue?.get(0)?.storage.toString()
                        activity.txtRam = activity.compareProduct?.get(0)?.metKeyValue?.getOrNull(2)?.ram.toString()
                        activity.txtPrice = activity.compareProduct?.get(0)?.productPrice.toString()
                        activity.txtOffer = activity.compareProduct?.get(0)?.offerPrice.toString()
                        activity.offer = activity.compareProduct?.get(0)?.offer.toString()
                        activity.Link = activity.compareProduct?.get(0)?.name.toString()
                        activity.LinkSlugs = activity.compareProduct?.get(0)?.slugs.toString()
                        activity.couponcode = activity.compareProduct?.get(0)?.couponCode.toString()
                        activity.offerprice = activity.compareProduct?.get(0)?.absolute_price!!.toDouble()
                        activity.productId = activity.compareProduct?.get(0)?.productId!!.toInt()
                        activity.productMetaId = activity.compareProduct?.get(0)?.productMetaId!!.toInt()
                    }
                    activity.compareProduct!![1].productId.toString() -> {
                        activity.txtColor = activity.compareProduct?.get(1)?.metKeyValue?.get(1)?.color.toString()
                        activity.txtStorage = activity.compareProduct?.get(1)?.metKeyValue?.get(0)?.storage.toString()
                        activity.txtRam = activity.compareProduct?.get(1)?.metKeyValue?.getOrNull(2)?.ram.toString()
                        activity.txtPrice = activity.compareProduct?.get(1)?.productPrice.toString()
                        activity.txtOffer = activity.compareProduct?.get(1)?.offerPrice.toString()
                        activity.offer = activity.compareProduct?.get(1)?.offer.toString()
                        activity.Link = activity.compareProduct?.get(1)?.name.toString()
                        activity.LinkSlugs = activity.compareProduct?.get(1)?.slugs.toString()
                        activity.couponcode = activity.compareProduct?.get(1)?.couponCode.toString()
                        activity.offerprice = activity.compareProduct?.get(1)?.absolute_price!!.toDouble()
                        activity.productId = activity.compareProduct?.get(1)?.productId!!.toInt()
                        activity.productMetaId = activity.compareProduct?.get(1)?.productMetaId!!.toInt()
                    }
                    activity.compareProduct!![2].productId.toString() -> {
                        activity.txtColor = activity.compareProduct?.get(2)?.metKeyValue?.get(1)?.color.toString()
                        activity.txtStorage = activity.compareProduct?.get(2)?.metKeyValue?.get(0)?.storage.toString()
                        activity.txtRam = activity.compareProduct?.get(2)?.metKeyValue?.getOrNull(2)?.ram.toString()
                        activity.txtPrice = activity.compareProduct?.get(2)?.productPrice.toString()
                        activity.txtOffer = activity.compareProduct?.get(2)?.offerPrice.toString()
                        activity.offer = activity.compareProduct?.get(2)?.offer.toString()
                        activity.Link = activity.compareProduct?.get(2)?.name.toString()
                        activity.LinkSlugs = activity.compareProduct?.get(2)?.slugs.toString()
                        activity.couponcode = activity.compareProduct?.get(2)?.couponCode.toString()
                        activity.offerprice = activity.compareProduct?.get(2)?.absolute_price!!.toDouble()
                        activity.productId = activity.compareProduct?.get(2)?.productId!!.toInt()
                        activity.productMetaId = activity.compareProduct?.get(2)?.productMetaId!!.toInt()
                    }
                }
            }
        }
        // offerDatum must be non-null (!! on the safe-call result). An empty list hides ll_offers
        // and view1 instead of filling brandAdapter.
        if (activity.offerDatum?.isNotEmpty()!!)
            activity.brandAdapter.addProduct(activity.offerDatum!!)
        else {
            ViewUtils.gone(activity.findViewById(R.id.view1))
            ViewUtils.gone(activity.findViewById(R.id.ll_offers))
        }

        // productName must be non-null. The three lists are cleared before they are refilled, so a
        // repeated run() replaces their contents instead of appending duplicates.
        activity.productName = activity.productDetails?.productName!!
        activity.ramlist.clear()
        activity.storagelist.clear()
        activity.metaKeyList.clear()
        // A null or empty source list leaves the matching activity list empty after the clears
        // above.
        if (!activity.productDetails?.ram.isNullOrEmpty()) {
            for (k in activity.productDetails?.ram!!) {
                activity.ramlist.add(k)
            }
        }
        if (!activity.productDetails?.storage.isNullOrEmpty()) {
            for (k in activity.productDetails?.storage!!) {
                activity.storagelist.add(k)
            }
        }
        if (!activity.productDetails?.metKeyValue.isNullOrEmpty()) {
            for (k in activity.productDetails?.metKeyValue!!) {
                activity.metaKeyList.add(k)
            }
        }
        // This is the same view whose text was parsed for amount earlier; the picker is attached
        // only after that parse.
        activity.findViewById<TextView>(R.id.qty).setOnClickListener(
            QuantityPickerFromDbClickListener(owner)
        )
        // rating goes through toString, so a null rating shows the text "null".
        activity.findViewById<TextView>(R.id.txtRating).text =
                activity.productDetails?.rating.toString()
        // With exactly three meta items, the colour, storage and ram views are shown. txtRam shows
        // the ram at index 2 in bold over "RAM (n)", where n is the size of productDetails.ram;
        // for example "6 GB" with three ram options. Two or more items with storage at 0 and
        // colour at 1 hide only the ram view. Anything else also hides ll_define.
        if (activity.productDetails?.metKeyValue!!.size == 3) {
            ViewUtils.show(activity.findViewById(R.id.txtColor))
            ViewUtils.show(activity.findViewById(R.id.txtStorage))
            ViewUtils.show(activity.findViewById(R.id.txtRam))
            // Html.fromHtml renders the bold tag and the <br> break; a null ram list makes the
            // count read "null".
            activity.findViewById<TextView>(R.id.txtRam).text = Html.fromHtml(
                    "<b>" + activity.productDetails?.metKeyValue!![2].ram + "</b><br>" + "RAM (" + activity.productDetails?.ram?.size + ")"
            )
        } else if (activity.productDetails?.metKeyValue!!.size > 1 && !activity.productDetails?.metKeyValue!![0].storage.isNullOrEmpty() && !activity.productDetails?.metKeyValue!![1].color.isNullOrEmpty()) {
            ViewUtils.show(activity.findViewById(R.id.txtColor))
            ViewUtils.show(activity.findViewById(R.id.txtStorage))
            ViewUtils.gone(activity.findViewById(R.id.txtRam))
        } else {
            ViewUtils.gone(activity.findViewById(R.id.txtColor))
            ViewUtils.gone(activity.findViewById(R.id.ll_define))
            ViewUtils.gone(activity.findViewById(R.id.txtStorage))
            ViewUtils.gone(activity.findViewById(R.id.txtRam))
        }
        // Only the exact three-character sequence CR, LF, tab is removed before the short
        // description is parsed as HTML. A lone newline stays, and HTML parsing treats it as
        // whitespace.
        activity.findViewById<TextView>(R.id.txtDescription).text =
                Html.fromHtml(
                    "<html>" + activity.productDetails?.productShortDescription
                        ?.replace("\r\n\t", "") + "</html>"
                )
        // Uses the same isFavourite == "y" test as the wishlist label, so the star and the label
        // start out in agreement.
        activity.findViewById<LikeButton>(R.id.star_button)
            .isLiked = activity.productDetails?.isFavourite == "y"

        // The cart text depends on isCart and isHindi(). Both isCart branches use "ADD TO CART" in
        // English; only the escaped strings used when isHindi() is true differ between them.
        if (activity.productDetails?.isCart == "y")
            activity.findViewById<MaterialButton>(R.id.txtAddCart).text =
                if (activity.isHindi())
                    "\u0915\u093e\u0930\u094d\u091f \u092e\u0947\u0902 \u091c\u093e\u092f\u0947\u0902"
                else
                    "ADD TO CART"
        else
            activity.findViewById<MaterialButton>(R.id.txtAddCart).text =
                if (activity.isHindi())
                    "\u0915\u093e\u0930\u094d\u091f \u092e\u0947\u0902 \u091c\u094b\u0921\u093c\u0947\u0902"
                else
                    "ADD TO CART"

    }
}
