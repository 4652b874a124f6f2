/*
 * Lists question and answer pairs in a RecyclerView, reusing the search layout with its search bar
 * hidden. onViewCreated attaches a SurveyAdapter, fills arraylist with two hard-coded ProductList
 * entries whose productName carries the question and categoryName the answer, and hands them to
 * the adapter. getAdapter reads that adapter back from the view, so it works only after
 * onViewCreated has attached it.
 */
package com.brasaren.ammobile.ui.product

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasaren.ammobile.R
import com.brasaren.ammobile.base.BaseFragment
import com.brasaren.ammobile.ext.gone
import com.brasaren.ammobile.ext.inflate
import com.brasaren.ammobile.ui.search.ProductList

class QuestionSearchFragment : BaseFragment() {

    /**
     * Source list for the adapter; addSurvey copies its items, so later edits here reach the
     * screen only when addSurvey runs again.
     */
    var arraylist: ArrayList<ProductList> = arrayListOf()

    companion object {
        fun newInstance(): QuestionSearchFragment {
            return QuestionSearchFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<LinearLayout>(R.id.lll_search).gone()
        // A fixed size lets RecyclerView skip re-measuring itself when item content changes.
        requireView().findViewById<RecyclerView>(R.id.rv_searchCategory)?.setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rv_searchCategory)?.itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.rv_searchCategory)?.layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rv_searchCategory)?.adapter = SurveyAdapter()
        // Clearing first keeps a recreated view from showing each entry twice.
        arraylist.clear()
        var list = ProductList()
        list.productName = "How to buy emi options for debit card"
        list.categoryName = "HDFC bank given nice discount to buy"
        arraylist.add(list)
        list = ProductList()
        list.productName = "Have you exchange offer"
        list.categoryName = "Yes"
        arraylist.add(list)
        getAdapter().addSurvey(arraylist)
    }

    /**
     * The cast throws if the RecyclerView is missing or holds another adapter type.
     */
    fun getAdapter(): SurveyAdapter = requireView().findViewById<RecyclerView>(R.id.rv_searchCategory)?.adapter as QuestionSearchFragment.SurveyAdapter

    override fun getLayout() = R.layout.activity_search
    override fun getMenu() = 0

    class SurveyAdapter(private val data: ArrayList<ProductList> = arrayListOf())
        : RecyclerView.Adapter<QuestionSearchFragment.SurveyAdapter.ViewHolder>() {

        /**
         * Replaces the contents rather than appending: the list is cleared, refilled and fully
         * redrawn, so an empty argument blanks the list.
         */
        fun addSurvey(newData: List<ProductList>) {
            data.clear()
            data.addAll(newData)
            notifyDataSetChanged()
        }

        class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            /**
             * Both TextViews are looked up on every bind; the question line shows productName and
             * the answer line shows categoryName.
             */
            fun bindHistory(offers: ProductList) {
                itemView.findViewById<TextView>(R.id.question).text = offers.productName
                itemView.findViewById<TextView>(R.id.answer).text = offers.categoryName
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionSearchFragment.SurveyAdapter.ViewHolder {
            val v = parent.inflate(R.layout.item_questionanswer)
            return QuestionSearchFragment.SurveyAdapter.ViewHolder(v)
        }

        override fun onBindViewHolder(holder: QuestionSearchFragment.SurveyAdapter.ViewHolder, position: Int) {
            holder.bindHistory(data[position])
        }

        override fun getItemCount() = data.size
    }
}
