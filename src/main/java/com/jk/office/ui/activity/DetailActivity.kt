/*
 * Shows one downloadable office material. It reads the id, title, type and cover from the
 * launching intent, fetches the detail record, then fills a screenshot list, an optional video
 * player and a two-column recommendation grid that appears after a short delay. The favourite
 * state lives in the local database; the collect button toggles it and posts each change to
 * DocLiveData.collectChange. Save and share both check login first, then VIP status unless the
 * material is free, then call shareOrSave. shareOrSave downloads the material zip while
 * saveFileDest is null and otherwise reuses that file. Payment and login events re-fetch
 * detailData, so a later download uses the refreshed record.
 */
package com.jk.office.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import cn.jzvd.Jzvd

import com.app.statistics.AppStatistics
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.hjq.bar.OnTitleBarListener
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.utils.Storage
import com.jk.office.R
import com.jk.office.base.BaseActivity
import com.jk.office.base.BaseDialog
import com.jk.office.bean.DetailBean
import com.jk.office.bean.MaterialBean
import com.jk.office.databinding.ActivityDetailBinding
import com.jk.office.db.AppDataBase
import com.jk.office.db.bean.CollectBean
import com.jk.office.extend.setTopDrawable
import com.jk.office.ui.livedata.DocLiveData
import com.jk.office.util.FileUtil
import com.jk.office.util.ListGetUtils
import com.jk.office.util.ShareUtil
import com.jk.office.util.Utils
import com.jk.office.view.LoadingDialog
import com.qxq.utils.QxqHttpUtil
import com.qxq.utils.QxqLogUtil
import com.qxq.utils.QxqToastUtil

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DetailActivity :
    BaseActivity<ActivityDetailBinding>(ActivityDetailBinding::inflate) {

    /**
     * Taken from the "id" extra; 0 when the extra is missing. Used both as the detail request key
     * and as the favourite database key.
     */
    private var materialId: Int = 0
    private var title: String = ""
    /**
     * Public so the recommendation click handler can pass the same type on to the next
     * DetailActivity it opens.
     */
    var type: String = ""
    private var cover: String = ""
    private var isFree: Boolean = false
    /**
     * Analytics channel name. It stays "ppt" for any type other than "2" or "3".
     */
    private var statisticsType = "ppt"
    private var isShowRecommend = true

    var downDest: File? = null
    lateinit var loadingDialog: BaseDialog
    private var detailData: DetailBean? = null
    /**
     * Path of the downloaded material file. It is public and is assigned outside the methods
     * below, except for the rename in replaceFileName. While it is null, shareOrSave starts a new
     * download.
     */
    var saveFileDest: String? = null
    /**
     * Becomes true on the first save of the current file. finish reads it to decide whether to
     * keep or delete that file.
     */
    var doSaveOpa = false

    override fun initView() {
        initDetailInformation()
        initPageInfo()
    }

    override fun initData() {
        downDest = FileUtil.getDownloadDir(this)
        // Created here and declared lateinit, so shareOrSave must not run before initData.
        loadingDialog = LoadingDialog.Builder(mContext).create()
    }

    private fun initVipLayout() {
        // Only ever hides the banner and never shows it again, so hiding done elsewhere (for
        // example for free materials) survives onResume.
        if (Utils.isVip(this) || !Storage.getBoolean(this, "isShowVip")) {
            binding.vipLayout.visibility = View.GONE
        }
    }

    private fun initPageInfo() {
        isCollect()
    }

    /**
     * 初始化介绍页面信息
     */
    private fun initDetailInformation() {
        materialId = intent.getIntExtra("id", 0)
        // Wrapping in String? and calling toString turns a missing extra into the text "null"
        // rather than an empty string; the same applies to type and cover below.
        title = (intent.getStringExtra("title") as String?).toString()
        type = (intent.getStringExtra("type") as String?).toString()
        cover = (intent.getStringExtra("cover") as String?).toString()
        var keywords = intent.getIntExtra("keywords", 0)
        //15->免费
        if (keywords == 15) {
            // isFree lets save and share skip the VIP payment check for this material.
            isFree = true
            binding.vipLayout.visibility = View.GONE
        }

        when (type) {
            "1" -> statisticsType = "ppt"
            "2" -> statisticsType = "word"
            "3" -> statisticsType = "excel"
        }

        isShowRecommend = intent.getBooleanExtra("show_recommend", true)
        // Only type "1" keeps the video player visible; type is parsed as a number here.
        if (type.toInt() != 1) {
            binding.videoView.visibility = View.GONE
        }

        binding.titleBar.title = title

        // The screenshot list, the video and the recommendations are all set up inside this
        // callback, so none of them appear until the detail request returns.
        ListGetUtils.getDetailData(
            mContext, materialId.toString(), FufeiCommonDataUtil.getJWT(this),
            object : ListGetUtils.OnDetailDataGetListener {
                override fun onResult(data: DetailBean) {
                    detailData = data
                    detailData?.apply {
                        //详情图
                        binding.rvScreenshot.linear().setup {
                            addType<String>(R.layout.item_detail_pictures)
                            onBind {
                                Glide.with(mContext)
                                    .asBitmap()
                                    .load(getModel<String>())
                                    .into(object : ImageViewTarget<Bitmap?>(findView<ImageView>(R.id.iv_detail_pictures)) {
                                        override fun setResource(resource: Bitmap?) {


                                            // Each screenshot is measured as 4 bytes per pixel and
                                            // shrunk until that estimate is at most 100 MiB. The
                                            // loop divides by scale rather than scale squared.
                                            // Example: 8000×4000 estimates 128,000,000 bytes,
                                            // which is over 104,857,600. Scale rises 1.1 → 1.2 →
                                            // 1.3, the estimate falls to about 98,460,000, and the
                                            // image is redrawn at about 6154×3077.
                                            resource?.apply {
                                                //获取原始图片的宽高
                                                val width = resource.width
                                                val height = resource.height
                                                var scale = 1f
                                                //当原始图像素占用大于100M，则修改图片尺寸
                                                while ((width * height * 4 / scale) > (1024 * 1024 * 100f)) {
                                                    scale += 0.1f
                                                }

                                                // When scale stays at 1 the loaded bitmap is shown
                                                // as is, with no extra copy.
                                                if (scale > 1f) {
                                                    val matrix = Matrix()
                                                    matrix.setScale(1f / scale, 1f / scale)
                                                    val bitmap =
                                                        Bitmap.createBitmap(
                                                            resource,
                                                            0,
                                                            0,
                                                            width,
                                                            height,
                                                            matrix,
                                                            false
                                                        )
                                                    findView<ImageView>(R.id.iv_detail_pictures).setImageBitmap(
                                                        bitmap
                                                    )
                                                } else {
                                                    findView<ImageView>(R.id.iv_detail_pictures).setImageBitmap(
                                                        resource
                                                    )
                                                }


                                            }


                                        }

                                    })
                            }

                        }.models = images
                    }


                    // The player is set up and started only when mp4 is neither empty nor equal to
                    // the bare prefix compared here. In every other case it is hidden.
                    if (data.mp4 != "" && data.mp4 != "https://img1.cdn.example/") {
                        binding.videoView.setUp(data.mp4, "", 0)
                        binding.videoView.startVideo()
                    } else {
                        if (binding.videoView.visibility != View.GONE) {
                            binding.videoView.visibility = View.GONE
                        }
                    }
                    //热门推荐
                    if (isShowRecommend) {
                        val recommends = data.recommends
                        if (recommends != null) {
                            // The grid is filled 500 ms later on the main thread. When recommends
                            // is null the section stays visible but empty.
                            Handler(Looper.getMainLooper()).postDelayed({
                                binding.rvHotMode.grid(2).setup {
                                    // Clicks within 1000 ms of each other are ignored, so a double
                                    // tap opens only one new detail page.
                                    clickThrottle = 1000L
                                    addType<MaterialBean>(R.layout.item_material)
                                    onBind {
                                        Glide.with(mContext).load(getModel<MaterialBean>().cover)
                                            .into(findView(R.id.iv_material_picture))
                                        findView<TextView>(R.id.tv_material_name).text =
                                            getModel<MaterialBean>().title
                                    }
                                    onClick(R.id.iv_material_picture, R.id.tv_material_name) {
                                        // Only id, title and the current type are passed on. The
                                        // opened page therefore reads cover and keywords as
                                        // missing and is not treated as free.
                                        val intent =
                                            Intent(this@DetailActivity, DetailActivity::class.java)
                                        intent.putExtra("id", getModel<MaterialBean>().id)
                                        intent.putExtra("title", getModel<MaterialBean>().title)
                                        intent.putExtra("type", this@DetailActivity.type)
                                        startActivity(intent)
                                    }
                                }.models = recommends
                            }, 500)

                        }
                    } else {
                        binding.hotRecommendLayout.visibility = View.GONE
                    }
                }

            });

    }

    override fun initListener() {
        super.initListener()
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onTitleClick(view: View?) {
            }

            override fun onRightClick(view: View?) {
            }

        })

        binding.vipLayout.setOnClickListener {
            // The lambda passed here is empty, so nothing happens on this screen after the check;
            // any further flow is up to Utils.
            Utils.loginAndVipJudgement(this, statisticsType){}
        }

        //收藏
        binding.btCollection.setOnClickListener {
            collect()
        }

        //保存
        binding.btSave.setOnClickListener {
            // Not logged in leads to login; a logged-in non-VIP user sees the payment page when
            // isShowVip is set and the material is not free; everyone else goes straight to
            // shareOrSave(true).
            if (Utils.isLogin(mContext)) {
                if (!Utils.isVip(mContext) && Storage.getBoolean(mContext, "isShowVip") && !isFree) {
                    AppStatistics.statistics(mContext, statisticsType, "main_pay")
                    mContext.startActivity(Intent(mContext, VipPaymentActivity::class.java))
                } else {
                    shareOrSave(true)
                }
            } else {
                AppStatistics.statistics(mContext, statisticsType, "function_pay_login")
                FufeiCommonLoginDialog.launchActivity(mContext, statisticsType)
            }
        }

        //分享
        binding.btShare.setOnClickListener {
            // Same gate as the save button, ending in shareOrSave(false).
            if (Utils.isLogin(mContext)) {
                if (!Utils.isVip(mContext) && Storage.getBoolean(mContext, "isShowVip") && !isFree) {
                    AppStatistics.statistics(mContext, statisticsType, "main_pay")
                    mContext.startActivity(Intent(mContext, VipPaymentActivity::class.java))
                } else {
                    shareOrSave(false)
                }
            } else {
                AppStatistics.statistics(mContext, statisticsType, "function_pay_login")
                FufeiCommonLoginDialog.launchActivity(mContext, statisticsType)
            }
        }
    }

    /**
     * 收藏或取消收藏
     */
    private fun collect() {
        // The bean is filled with every field so it can be inserted as is; only mId is used for
        // the lookup.
        val collectBean = CollectBean()
        collectBean.mId = materialId
        collectBean.mTitle = title
        collectBean.mCover = cover
        collectBean.mType = type

        // The database lookup and write run on IO. The icon and the LiveData update switch back to
        // Main, because LiveData.value must be set on the main thread.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                var findCollectById =
                    AppDataBase.instance().collectDao().findCollectById(collectBean.mId)
                // The button works as a toggle. A missing row is inserted and the filled icon is
                // shown; an existing row is deleted and the empty icon is shown. Both paths post
                // the type so observers can refresh that category.
                if (findCollectById == null) {
                    AppDataBase.instance().collectDao().insertCollect(collectBean)
                    withContext(Dispatchers.Main) {
                        binding.btCollection.setTopDrawable(
                            ContextCompat.getDrawable(
                                this@DetailActivity,
                                R.mipmap.ic_collect
                            )
                        )
                        DocLiveData.instance.collectChange.value = type
                        QxqLogUtil.e("DocLiveData.instance.collectChange.value " + type)
                    }
                } else {
                    AppDataBase.instance().collectDao().deleteCollect(findCollectById)
                    withContext(Dispatchers.Main) {
                        binding.btCollection.setTopDrawable(
                            ContextCompat.getDrawable(
                                this@DetailActivity,
                                R.mipmap.ic_uncollect
                            )
                        )
                        DocLiveData.instance.collectChange.value = type
                    }
                }
            }

        }

    }

    /**
     * 判断是否已收藏
     */
    private fun isCollect() {
        // The title, cover and type set here are not read; only mId is used for the lookup.
        val collectBean = CollectBean()
        collectBean.mId = materialId
        collectBean.mTitle = title
        collectBean.mCover = cover
        collectBean.mType = type

        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                var findCollectById =
                    AppDataBase.instance().collectDao().findCollectById(collectBean.mId)
                // Only the collected state changes the icon. When no row exists, the button keeps
                // the icon it already has.
                if (findCollectById != null) {
                    withContext(Dispatchers.Main) {
                        binding.btCollection.setTopDrawable(
                            ContextCompat.getDrawable(
                                this@DetailActivity,
                                R.mipmap.ic_collect
                            )
                        )
                    }
                }

            }

        }

    }

    /**
     * 保存或分享文件
     */
    private fun shareOrSave(isSave: Boolean) {
        // Once a file exists, saving only shows a toast. The first save also posts addDoc = 1 and
        // marks the file as kept. Sharing passes the existing path to ShareUtil.
        if (saveFileDest != null) {
            if (isSave) {
                if (doSaveOpa) {
                    QxqToastUtil.toast(mContext, resources.getString(R.string.file_has_saved))
                } else {
                    QxqToastUtil.toast(mContext, resources.getString(R.string.file_has_saved))
                    DocLiveData.instance.addDoc.value = 1
                    doSaveOpa = true
                }
            } else {
                ShareUtil.shareFile(mContext, saveFileDest)
            }
        } else {
            // Each download gets a unique name from the millisecond clock, so a repeated attempt
            // does not overwrite an earlier zip.
            val time = System.currentTimeMillis()
            val fileName = "${time}.zip"
            val externalFilesDir = getExternalFilesDir("BgmbwFile/save")
            // When detailData is still null, nothing happens and no dialog is shown.
            detailData?.apply {
                // The dialog is dismissed here only in the failure branch. After a download
                // starts, dismissing it is up to DownloadCallback.
                loadingDialog.show()
                if (downDest != null && !downloadurl.isNullOrEmpty()) {
                    QxqLogUtil.e("detailData.downloadurl" + downloadurl)
                    // The download is launched in a standalone IO scope, not lifecycleScope, so it
                    // is not cancelled when the activity is destroyed.
                    CoroutineScope(Dispatchers.IO).launch {
                        QxqHttpUtil.getInstance().downloadBuilder()
                            .setDownLoadUrl(downloadurl).setDownLoadFilePath(
                                downDest!!.path + "/"
                            ).setDownLoadFileName(fileName)
                            .setDownLoadListener(
                                DownloadCallback(this@DetailActivity, fileName, externalFilesDir, isSave)
                            ).startDownload()
                    }
                } else {
                    Toast.makeText(this@DetailActivity, "素材无法下载", Toast.LENGTH_SHORT).show()
                    loadingDialog.dismiss()
                }
            }

        }
    }

    /**
     * 将保存的文件名称更改为后台定义的名称
     */
    fun replaceFileName() {
        // Captures the base name of the last path segment, without its final extension. Example:
        // "/d/save/123.pptx" becomes "/d/save/<title>.pptx". A path with no extension does not
        // match, and nothing changes.
        val pattern = "/[^/]+/([^/]+)\\.[^/.]+$".toRegex()
        if (saveFileDest != null) {
            var find = pattern.find(saveFileDest!!)
            if (find != null) {
                QxqLogUtil.e("saveFileDest： " + find.groupValues[1])
                val newFile = saveFileDest!!.replaceRange(find.groups[1]!!.range, title)
                QxqLogUtil.e("newFile： " + newFile)

                var file = File(saveFileDest!!)
                // saveFileDest changes only when the extracted file exists and the rename succeeds.
                if (file.isFile && file.exists()) {
                    if (file.renameTo(File(newFile))) saveFileDest = newFile

                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: FufeiCommonEventMessage<Any>?) {
        when (event!!.code) {
            FufeiCommonEventbusCode.PAY_SUCCESS -> {
                getDetailData()
            }
            FufeiCommonEventbusCode.LOGIN_SUCCESS -> {
                if (Utils.isVip(mContext)) {
                    getDetailData()
                }
            }
            else -> {
            }
        }
    }

    private fun getDetailData() {
        ListGetUtils.getDetailData(
            mContext, materialId.toString(), FufeiCommonDataUtil.getJWT(this),
            object : ListGetUtils.OnDetailDataGetListener {
                override fun onResult(data: DetailBean) {
                    detailData = data
                }
            });
    }

    override fun onBackPressed() {
        // Jzvd.backPress returns true when the player consumes the press, for example to leave
        // full screen; in that case the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        initVipLayout()

    }

    override fun onPause() {
        super.onPause()
        // Pauses the current video whenever the activity leaves the foreground.
        Jzvd.goOnPlayOnPause()
    }

    override fun finish() {
        super.finish()
        // A downloaded file that was only shared, never saved, is deleted when the page closes.
        if (!doSaveOpa) {
            if (saveFileDest != null) {
                File(saveFileDest!!).delete()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player instance once the activity is gone.
        Jzvd.releaseAllVideos()
    }
}
