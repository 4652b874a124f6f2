/*
 * Hosts a swipeable full-screen gallery of product media. It expects an ArrayList of Image under
 * "images" and the starting index as a string under "pos", builds one ProductFULLVIEW page per
 * image and opens the pager at that index.
 */
package com.brasaren.ammobile.ui.product

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseActivity
import com.brasaren.ammobile.ui.product.data.productdetails.newproduct.Image

class ProductfullViewActivity : BaseActivity() {
    override fun getLayout() = R.layout.activity_productfullview
    override fun getMenu() = 0

    override fun onStart() {
        super.onStart()
    }

    override fun bindViews(savedInstanceState: Bundle?) {

        // Both extras are force-unwrapped, so a missing list or a missing or non-numeric pos
        // crashes at launch; pos "2" with three images opens the third page.
        findViewById<ViewPager>(R.id.pager).adapter = IntroAdapter(supportFragmentManager, intent.getParcelableArrayListExtra<Image>("images")!!, intent.getStringExtra("pos")?.toInt()!!)
        findViewById<ViewPager>(R.id.pager).currentItem = intent.getStringExtra("pos")!!.toInt()
    }

    private fun getAdapter() = findViewById<ViewPager>(R.id.pager).adapter as ProductfullViewActivity.IntroAdapter

    private class IntroAdapter(
            manager: FragmentManager,
            val introScreens: ArrayList<Image> = arrayListOf(),
            val clickposition: Int
    ) : FragmentPagerAdapter(manager) {

        /**
         * Each page gets its own Image plus the shared click position, and the count always equals
         * the list size.
         */
        override fun getItem(position: Int): Fragment = ProductFULLVIEW.newInstance(introScreens[position], position, clickposition)

        override fun getCount(): Int = introScreens.size

    }

}
