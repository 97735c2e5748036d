/*
 * Shows the word-mode screen: a collapsing header with a search entry and a membership button, a
 * four-column grid of keyword chips and a two-column, paged grid of materials. Once the keyword
 * list for type "2" arrives, its callback sets up the material grid with pull-to-refresh and
 * load-more handlers and starts a first refresh. Each page request asks for 40 items and is
 * filtered either by the text in the search box or, when that is blank, by the id of the keyword
 * at mPosition. mPosition and pageIndex are shared by the keyword chips, the refresh handlers and
 * updateRVMaterial, so a change of selection is followed by a refresh. Event bus messages about
 * payment and login toggle the membership button.
 */
package com.jk.office.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.utils.Storage
import com.jk.office.R
import com.jk.office.base.BaseFragment
import com.jk.office.bean.KeywordsBean
import com.jk.office.bean.MaterialBean
import com.jk.office.databinding.FragmentWordModeBinding
import com.jk.office.ui.activity.DetailActivity
import com.jk.office.ui.activity.SearchActivity
import com.jk.office.ui.activity.VipPaymentActivity
import com.jk.office.util.ListGetUtils
import com.jk.office.util.Utils
import com.qxq.utils.QxqToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WordModeFragment : BaseFragment<FragmentWordModeBinding>() {

    /**
     * Index of the highlighted keyword chip, also used to pick the keyword id for material
     * requests; updateRVMaterial sets it to -1 so that no chip matches.
     */
    private var mPosition = 0
    /**
     * Null until the keyword request answers; the refresh and load-more handlers index into it
     * only after the callback has assigned it.
     */
    private var keywordsList: MutableList<KeywordsBean>? = null
    /**
     * Page number sent with the next material request; reset to 1 on refresh and increased after
     * each page handed to the layout.
     */
    private var pageIndex = 1
    /**
     * Time of the last accepted keyword switch, or of initData; keyword taps within 1500 ms of it
     * are dropped.
     */
    private var lastTime: Long = 0

    override fun onCreateViewBinding(inflater: LayoutInflater,parent: ViewGroup? ): FragmentWordModeBinding {

        return FragmentWordModeBinding.inflate(inflater,parent,false)
    }

    /**
     * Runs the setup steps; initRecyclerView only starts the keyword request, so both grids are
     * filled later from its callback.
     */
    override fun initView() {
        moveView()
        initRecyclerView()
        initTextChangeFlow()
        initClickListener()

        initFLButton()
    }

    override fun initData() {
        // Starting the clock here means a keyword tap in the first 1500 ms after data init is
        // ignored.
        lastTime=System.currentTimeMillis()
        // INVISIBLE rather than GONE keeps the button's space in the header, so the layout does
        // not shift.
        if (Storage.getBoolean(requireContext(), "isVip")) {
            binding.wordHeadLayout.btVip.visibility=View.INVISIBLE
        }
    }


    private fun moveView(){
        // Moves the head layout below the status bar by the top system inset; the same insets are
        // returned so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.ctbWordBar) { _, insets ->
            val params = binding.llWordHeadLayout.layoutParams as CollapsingToolbarLayout.LayoutParams
            params.topMargin = insets.systemWindowInsetTop
            insets
        }
        ImmersionBar.setTitleBar(this, binding.tbWordBar)

        binding.wordHeadLayout.ivModeName.setImageResource(R.mipmap.ic_word_title)
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView(){
        // The keyword request runs on the IO dispatcher in the view lifecycle scope, so the
        // coroutine is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            ListGetUtils.getKeywordsList("2", object : ListGetUtils.OnKeywordListGetListener {
                override fun onResult(list: MutableList<KeywordsBean>) {
                    // The answer can come after the view is gone.
                    if (view == null) return
                    //关键字list
                    keywordsList = list
                    //素材rv
                    binding.rvWordLayout.rvMaterial.grid(2).setup {
                        setClickThrottle(1000) //点击事件防抖
                        addType<MaterialBean>(R.layout.item_material)
                        onBind { //绑定数据
                            //素材图片
                            Glide.with(requireContext())
                                .load((getModel<MaterialBean>().cover))
                                .into(findView(R.id.iv_material_picture))
                            //素材文件名
                            findView<TextView>(R.id.tv_material_name).text = (getModel<MaterialBean>().title)
                        }
                        //素材点击事件
                        onClick(R.id.iv_material_picture,R.id.tv_material_name) {
                            // Opens the detail screen for the tapped material, passing its id,
                            // title and the type "2" used by every request here.
                            val intent = Intent(requireContext(), DetailActivity::class.java)
                            intent.putExtra("id",getModel<MaterialBean>().id)
                            intent.putExtra("title",getModel<MaterialBean>().title)
                            intent.putExtra("type","2")
                            startActivity(intent)
                        }
                    }.also { rv->
                        //刷新和加载更多
                        binding.rvWordLayout.pgRefreshLayout.onRefresh { layout ->
                            pageIndex = 1
                            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                                val keyword = binding.wordHeadLayout.etSearchBox.text.toString().trim()
                                // The search text wins over the keyword chip: when it is not blank
                                // no keyword id is sent, otherwise the id of the chip at mPosition
                                // is sent.
                                if (!TextUtils.isEmpty(keyword)){
                                    ListGetUtils.getMaterialList("2",null,keyword,object :ListGetUtils.OnMaterialListGetListener{
                                        override fun onResult(list: MutableList<MaterialBean>,lastPage:Int) {
                                            if (view == null) return

                                            // An empty search result ends the refresh and shows
                                            // the failure toast; pageIndex stays at 1.
                                            if (list.isEmpty()){
                                                binding.rvWordLayout.pgRefreshLayout.finish()
                                                QxqToastUtil.toast(
                                                    requireContext(),
                                                    layout.resources.getString(R.string.search_failed)
                                                )
                                            }else{
                                                // The lambda reports whether more pages remain: with
                                                // lastPage 3, loading continues while the layout's
                                                // own index is 1 or 2 and stops at 3.
                                                layout.addData(list) { layout.index < lastPage }
                                                ++pageIndex
                                            }
                                        }
                                    },"40",pageIndex.toString())
                                }else{
                                    // Unlike the search branch, an empty page here is still passed
                                    // to addData and still advances pageIndex.
                                    ListGetUtils.getMaterialList("2", keywordsList!![mPosition].id, null, object : ListGetUtils.OnMaterialListGetListener {
                                        override fun onResult(list: MutableList<MaterialBean>,lastPage:Int) {
                                            if (view == null) return
                                            layout.addData(list) { layout.index < lastPage }
                                            ++pageIndex
                                        }
                                    },"40",pageIndex.toString())
                                }
                            }
                        }.autoRefresh()
                        // Load-more uses the same two branches as refresh but never resets
                        // pageIndex, so it asks for the page after the last one added; the refresh
                        // handler above is started once by autoRefresh as soon as it is set.
                        binding.rvWordLayout.pgRefreshLayout.onLoadMore { layout->
                            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                                val keyword = binding.wordHeadLayout.etSearchBox.text.toString().trim()
                                if (!TextUtils.isEmpty(keyword)){
                                    ListGetUtils.getMaterialList("2",null,keyword,object :ListGetUtils.OnMaterialListGetListener{
                                        override fun onResult(list: MutableList<MaterialBean>,lastPage:Int) {
                                            if (view == null) return
                                            layout.addData(list) { layout.index < lastPage }
                                            ++pageIndex
                                        }
                                    },"40",pageIndex.toString())
                                }else{
                                    ListGetUtils.getMaterialList("2", keywordsList!![mPosition].id, null, object : ListGetUtils.OnMaterialListGetListener {
                                        override fun onResult(list: MutableList<MaterialBean>,lastPage:Int) {
                                            if (view == null) return
                                            layout.addData(list) { layout.index < lastPage }
                                            ++pageIndex
                                        }

                                    },"40",pageIndex.toString())
                                }
                            }

                        }
                        //关键词rv
                        binding.rvWordLayout.rvKeywords.grid(4).setup {
                            setClickThrottle(600) //点击事件防抖
                            addType<KeywordsBean>(R.layout.item_keywords)
                            onBind { //绑定数据
                                // Both branches set text, background and text colour because rows
                                // are recycled; the chip at mPosition gets the pressed drawable
                                // and white text, the rest grey text.
                                if (modelPosition == mPosition){
                                    findView<TextView>(R.id.tv_keywords).apply {
                                        text = getModel<KeywordsBean>().name
                                        background = ResourcesCompat.getDrawable(resources, R.drawable.bg_keywords_bt_click, null)
                                        setTextColor(resources.getColor(R.color.white,null))

                                    }
                                }else{
                                    findView<TextView>(R.id.tv_keywords).apply {
                                        text = getModel<KeywordsBean>().name
                                        setTextColor(resources.getColor(R.color.ysf_grey_666666,null))
                                        background = ResourcesCompat.getDrawable(resources, R.drawable.bg_keywords_bt_normal, null)
                                    }
                                }
                            }
                            //关键词bt点击事件
                            onClick(R.id.tv_keywords) {
                                // Re-tapping the selected chip does nothing, and any switch within
                                // 1500 ms of lastTime is dropped, e.g. a tap 900 ms after the
                                // previous switch.
                                if (mPosition==modelPosition){ return@onClick }
                                if (System.currentTimeMillis()-lastTime<1500){return@onClick}
                                // The old row is notified before mPosition changes, but both rows
                                // rebind later against the new value, so the old one turns grey
                                // and the new one white.
                                notifyItemChanged(mPosition)
                                mPosition = modelPosition
                                notifyItemChanged(mPosition)
                                // Clearing the search box makes the refresh below take the
                                // keyword-id branch instead of the search branch.
                                binding.wordHeadLayout.etSearchBox.setText("")
                                lastTime = System.currentTimeMillis()
                                binding.rvWordLayout.pgRefreshLayout.autoRefresh()
                            }
                        }.setModels(list)
                    }
                }
            })
        }
    }

    /**
     * Only a non-blank key does anything: it switches to the main thread to drop the chip
     * highlight and start a refresh, which then reads the search box itself.
     */
    private suspend fun search(key :String){
        if (!TextUtils.isEmpty(key)){
            withContext(Dispatchers.Main){
                updateRVMaterial()
            }
        }
    }

    /**
     * Cold flow: search runs only when the flow is collected, then a single Unit is emitted to
     * mark completion.
     */
    private fun searchFlow(key :String) = flow {
        search(key)
        emit(Unit)
    }

    private fun initTextChangeFlow(){
    }


    /**
     * Removes the chip highlight before refreshing, so the results shown come from the search text
     * rather than a keyword.
     */
    private fun updateRVMaterial(){

        // The old index is kept so that row can be rebound; with mPosition at -1 no row passes the
        // selected check in onBind.
        val kPosition = mPosition
        mPosition = -1
        binding.rvWordLayout.rvKeywords.also { it->
            it.adapter?.notifyItemChanged(kPosition)
        }
        binding.rvWordLayout.pgRefreshLayout.autoRefresh()

    }

    private fun initClickListener(){
        //搜索栏点击
        binding.wordHeadLayout.searchLayout.setOnClickListener {
            // searchType "2" matches the type used for the keyword and material requests in this
            // screen.
            val intent =Intent(requireContext(), SearchActivity::class.java).putExtra("searchType", "2")
            startActivity(intent)
        }
        //开通会员bt点击
        binding.wordHeadLayout.btVip.setOnClickListener {
            // Logged-out users get the login screen, logged-in non-members the payment screen, and
            // members nothing.
            if (Utils.isLogin(requireContext())){
                if (!Utils.isVip(requireContext())){
                    startActivity(VipPaymentActivity::class.java)
                }
            }else{
                FufeiCommonLoginDialog.launchActivity(requireContext())
            }
        }
        //返回顶部bt点击
        binding.btWordBackTop.setOnClickListener { _->
            binding.rvWordLayout.rvMaterial.scrollToPosition(0)
            // Hidden at once instead of waiting for the scroll listener, which only reacts to
            // scroll state changes.
            binding.btWordBackTop.hide()
        }
    }

    private fun initFLButton(){
        // Posted to the button's queue rather than run at once, so the hide happens after the
        // current setup pass and the button starts hidden.
        binding.btWordBackTop.post {
            binding.btWordBackTop.hide()
        }
        //recycleView 滑动监听，显示/隐藏 ‘返回顶部’FloatingActionButton
        binding.rvWordLayout.rvMaterial.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Checked only when the scroll state changes, e.g. a first visible position of 4
                // shows the button and 2 hides it; any layout manager other than GridLayoutManager
                // leaves the button unchanged.
                when (val layoutManager = recyclerView.layoutManager) {
                    is GridLayoutManager -> {
                        if (layoutManager.findFirstVisibleItemPosition() > 2) {
                            binding.btWordBackTop.show()
                        }else {
                            binding.btWordBackTop.hide()
                        }
                    }
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEventBus(message: FufeiCommonEventMessage<Any>?) {
        // A null message throws here. PAY_SUCCESS always hides the button, LOGIN_SUCCESS hides it
        // only for members and leaves it alone otherwise, and every other code makes it visible.
        when(message!!.getCode()){
            FufeiCommonEventbusCode.PAY_SUCCESS->{
                binding.wordHeadLayout.btVip.visibility=View.INVISIBLE
            }
            FufeiCommonEventbusCode.LOGIN_SUCCESS->{
                if (Utils.isVip(requireContext())){
                    binding.wordHeadLayout.btVip.visibility =View.INVISIBLE
                }
            }
            else -> {
                binding.wordHeadLayout.btVip.visibility=View.VISIBLE

            }
        }
    }




}
