/*
 * Shows a question search screen: the "search" extra prefills the text field, and five tabs, each
 * a separate QuestionSearchFragment, sit in a ViewPager linked to a TabLayout. HomeAdapter serves
 * pages by index from the fixed list and takes its titles from a fixed table.
 */
package com.brasaren.ammobile.ui.product

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseActivity
import com.google.android.material.tabs.TabLayout

class QuestionSearchActivity : BaseActivity() {
    override fun getLayout() = R.layout.activity_haveaquestionsearch
    override fun getMenu() = 0

    override fun bindViews(savedInstanceState: Bundle?) {
        // A missing extra gives null, which the EditText shows as empty text.
        findViewById<EditText>(R.id.et_search).setText(intent.getStringExtra("search"))

        findViewById<ImageView>(R.id.back).setOnClickListener {
            onBackPressed()
        }

        findViewById<Button>(R.id.btPost).setOnClickListener {

        }
        val fragments = arrayListOf<Fragment>(
                QuestionSearchFragment.newInstance(),
                QuestionSearchFragment.newInstance(),
                QuestionSearchFragment.newInstance(),
                QuestionSearchFragment.newInstance(),
                QuestionSearchFragment.newInstance())
        // Pending fragment transactions run before the adapter attaches; any exception in this
        // block is caught silently, leaving the pager and tabs empty.
        try {
            supportFragmentManager.executePendingTransactions()
            findViewById<ViewPager>(R.id.transactionPager).adapter = HomeAdapter(fragments, supportFragmentManager)
            findViewById<TabLayout>(R.id.transactionTabs).setupWithViewPager(findViewById<ViewPager>(R.id.transactionPager))
        } catch (ex: Exception) {
        }
    }

    private class HomeAdapter(
        private val fragments: List<Fragment>,
        manager: FragmentManager
    ) : FragmentStatePagerAdapter(manager) {

        override fun getItem(position: Int) = fragments[position]

        /**
         * Index 0 to 3 map to fixed labels; 4 and any higher index fall through to "Post
         * Question".
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> "Top Results"
                1 -> "Customer Q&A"
                2 -> "Reviews"
                3 -> "Product Info"
                else -> "Post Question"
            }
        }

        /**
         * The count is fixed at 5, so the fragments list must hold at least five entries or
         * getItem indexes past its end.
         */
        override fun getCount() = 5
    }
}
