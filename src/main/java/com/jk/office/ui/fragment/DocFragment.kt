/*
 * Lists the user's documents from DocRepo in a BRV RecyclerView and shows an empty-state layout
 * when there are none. Tapping a row opens a share dialog. The more button opens a dialog that
 * offers rename or delete, and each choice opens its own dialog. The rename callback renames the
 * file on disk and updates the row's model. The delete callback reloads the list from DocRepo. A
 * DocLiveData addDoc event also reloads the whole list, so every refresh re-reads the repository
 * rather than patching rows.
 */
package com.jk.office.ui.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.statistics.AppStatistics
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.jk.office.R
import com.jk.office.base.BaseDialog
import com.jk.office.base.BaseFragment
import com.jk.office.bean.DocBean
import com.jk.office.databinding.FragmentDocBinding
import com.jk.office.ui.livedata.DocLiveData
import com.jk.office.ui.repository.DocRepo
import com.jk.office.view.dialog.DeleteDialog
import com.jk.office.view.dialog.DocDialog
import com.jk.office.view.dialog.DocShareDialog
import com.jk.office.view.dialog.RenameDialog
import com.qxq.utils.QxqLogUtil
import com.qxq.utils.QxqToastUtil
import java.io.File

class DocFragment: BaseFragment<FragmentDocBinding>() {

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentDocBinding
            = FragmentDocBinding.inflate(inflater, parent, false)

    override fun initView() {
        initRecycler()
        initObservers()
    }

    override fun initData() {
        AppStatistics.statistics(requireContext(), "application", "history")
    }

    private fun initObservers() {
        // Each emission ignores its value and re-reads the full list from DocRepo. A null or empty
        // result leaves both the list and the empty layout as they are.
        DocLiveData.instance.addDoc.observe(this) {
            val newDoc = DocRepo.instance.getDocument(requireContext())
            if (!newDoc.isNullOrEmpty()) {
                QxqLogUtil.e("test:initObservers")
                // This path only ever hides the empty layout; it shows it again only after a
                // delete leaves no documents.
                if (binding.noDocLayout.visibility == View.VISIBLE) {
                    binding.noDocLayout.visibility = View.GONE
                }

                try {
                    // Assigning models replaces the adapter's entire data set with the fresh list.
                    binding.rvDoc.models = newDoc
                }catch (e: Exception){
                    e.printStackTrace()
                    QxqLogUtil.e("Exception:"+ Unit)
                }
            }
        }
    }

    private fun initRecycler() {
        val context: Context = requireContext()
        // This may be null. It is still assigned as the models at the end, and the empty layout
        // keeps its layout-defined visibility unless documents exist.
        val doc: MutableList<DocBean>? = DocRepo.instance.getDocument(context)

        if (!doc.isNullOrEmpty()) binding.noDocLayout.visibility = View.GONE

        binding.rvDoc.linear().setup {

            // Clicks that arrive within 800 ms of the previous one are ignored, which stops a
            // double tap from opening dialogs twice.
            setClickThrottle(800)
            addType<DocBean>(R.layout.item_doc)

            onBind {

                findView<TextView>(R.id.tvDocName).text = getModel<DocBean>().fileFullName
                findView<TextView>(R.id.tvLastModified).text = getModel<DocBean>().date

                // Type codes "1", "2" and "3" select the PPT, Word and Excel icons; any other
                // value leaves the image view unchanged.
                when (getModel<DocBean>().type) {
                        "1" -> findView<ImageView>(R.id.ivDocType).setImageResource(R.mipmap.ic_type_ppt)
                        "2" -> findView<ImageView>(R.id.ivDocType).setImageResource(R.mipmap.ic_type_word)
                        "3" -> findView<ImageView>(R.id.ivDocType).setImageResource(R.mipmap.ic_type_excel)
                    }
            }

            // One handler serves both views; it receives the clicked view's id.
            onClick(R.id.btMore, R.id.itemLayout) {

                when (it) {

                    R.id.itemLayout -> {
                        DocShareDialog.Builder(requireContext())
                            .setDocData(getModel<DocBean>())
                            .show()
                    }

                    R.id.btMore -> {

                        //弹出功能窗口
                        DocDialog.Builder(requireContext())
                            .setDocData(getModel<DocBean>())
                            .setListener(object : DocDialog.OnSelectDocListener {
                                // getModel is called when these nested callbacks run, not when the
                                // dialogs are built.
                                override fun rename(dialog: BaseDialog?) {
                                    RenameDialog.Builder(requireContext())
                                        .setName(getModel<DocBean>().fileName)
                                        .setTitle(getModel<DocBean>().type)
                                        .setListener(object : RenameDialog.OnEditListener {
                                            override fun onEdit(newName: String?) {
                                                // The model's url is used directly as a filesystem
                                                // path.
                                                val file: File = File(getModel<DocBean>().url)

                                                // The rename only happens when the stored path is an
                                                // existing regular file. Otherwise, or when the rename
                                                // fails, the model keeps its old name.
                                                if (file.exists() && file.isFile) {
                                                    // This is captured before the model is changed,
                                                    // because this.fileName is overwritten last and the
                                                    // replacements below still need the old name.
                                                    val fileName: String = getModel<DocBean>().fileName

                                                    // For example, url "/x/report.docx" with fileName
                                                    // "report" and newName "plan" gives "/x/plan.docx";
                                                    // only the file's own name changes.
                                                    val newPath: String = File(file.parent, getModel<DocBean>().fileFullName.replaceFirst(fileName, newName!!)).path
                                                    //更新UI
                                                    if (file.renameTo(File(newPath))) with(getModel<DocBean>()) {
                                                        // The model fields change only after renameTo
                                                        // succeeds, so the list never shows a name that the
                                                        // disk does not have.
                                                        fileFullName = fileFullName.replaceFirst(fileName, newName)
                                                        url = newPath
                                                        this.fileName = newName
                                                    }
                                                }
                                                // The row is redrawn whether or not the rename
                                                // happened.
                                                notifyItemChanged(modelPosition)
                                            }
                                        })
                                        .show()
                                }

                                override fun delete(dialog: BaseDialog?) {
                                    DeleteDialog.Builder(requireContext())
                                        .setDocUrl(getModel<DocBean>().url)
                                        .setListener(object: DeleteDialog.OnDeleteListener{
                                            // The list is reloaded from DocRepo rather than
                                            // removing one row. A null reload leaves the list
                                            // unchanged, but the success toast is still shown.
                                            override fun onDelete(isDel: Boolean) {
                                                if (isDel) {
                                                    DocRepo.instance.getDocument(requireContext())?. let {
                                                        // Inside setup, this assigns the adapter's models
                                                        // directly.
                                                        models = it

                                                        // With no documents left, the empty-state layout is
                                                        // shown again.
                                                        if (it.isEmpty()) binding.noDocLayout.visibility = View.VISIBLE
                                                    }
                                                    QxqToastUtil.toast(requireContext(), "文件已删除")
                                                }else{
                                                    // A false result shows a message that the file no
                                                    // longer exists and could not be deleted.
                                                    QxqToastUtil.toast(requireContext(), "文件已不存在，删除失败")
                                                }
                                            }
                                        })
                                        .show()
                                }
                            })
                            .show()
                    }
                }
            }
        }.models = doc

    }
}
