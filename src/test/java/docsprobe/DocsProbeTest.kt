package docsprobe

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.proto.ScanFiles
import app.main.PasswordStore
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.lanriza.pdf.scanner.document.scan.App
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.ui.activities.main.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.ProgramTestRunner
import start.StartFlow

@RunWith(ProgramTestRunner::class)
@Config(application = App::class)
class DocsProbeTest {
    val app = RuntimeEnvironment.getApplication()
    fun makeDoc(pages: Int): File {
        val dir = ScanFiles.createScanFolder(app, ScanFiles.getStorageRootPath(app))
        File(dir, "originals").mkdirs()
        for (i in 1..pages) {
            val bmp = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(i * 40, 0, 0)) }
            ScanFiles.saveBitmapAsJpeg(dir, File(dir, "$i.jpg"), bmp, i)
            File(dir, "$i.jpg").copyTo(File(dir, "originals/$i.jpg"))
        }
        return dir
    }
    fun root() = File(ScanFiles.getStorageRootPath(app))
    fun dialog(a: FragmentActivity, tag: String) = a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
    fun homeList(a: Activity): RecyclerView {
        // the first dir_recycler is on the Home page
        return a.findViewById(R.id.dir_recycler)
    }
    fun rows(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<android.widget.TextView>(R.id.tvFileName)?.text.toString() }

    fun rowAt(rv: RecyclerView, pos: Int): View {
        rv.scrollToPosition(pos); StartFlow.idle()
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rv.height, View.MeasureSpec.EXACTLY))
        rv.layout(rv.left, rv.top, rv.right, rv.bottom)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }
    fun names(rv: RecyclerView) = (0 until (rv.adapter?.itemCount ?: 0)).map { rowAt(rv, it).findViewById<android.widget.TextView>(R.id.tvFileName).text.toString() }

    @Test
    fun probe4() {
        makeDoc(2)
        val m = org.lanriza.pdf.scanner.document.scan.ui.activities.PdfJobSteps.toMain()
        println("PROBE4 main ${m.javaClass.simpleName} rows=${homeList(m).adapter?.itemCount}")
    }

    @Test
    fun probe5() {
        makeDoc(3)
        val m = org.lanriza.pdf.scanner.document.scan.ui.activities.PdfJobSteps.toMain()
        rowAt(homeList(m), 0).performClick(); StartFlow.idle()
        val d = StartFlow.next() as FragmentActivity
        val grid = d.findViewById<RecyclerView>(R.id.images_recycler)
        rowAt(grid, 2).findViewById<View>(R.id.image_preview).performClick(); StartFlow.idle()
        val p = StartFlow.next()
        println("PROBE5 preview ${p?.javaClass?.simpleName} texts=${p?.let { StartFlow.visibleTexts(it) }}")
    }

    @Test
    fun probe3() {
        val d1 = makeDoc(2); val doc = File(root(), "Letter"); d1.renameTo(doc)
        File(root(), "Bills").mkdirs()
        val d2 = makeDoc(1); d2.renameTo(File(root(), "Bills/Invoice"))
        val a = StartFlow.start(Intent(app, MainActivity::class.java)) as FragmentActivity
        a.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_menu).selectedItemId = R.id.files; StartFlow.idle()
        val vp = a.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        println("PROBE3 page=${vp.currentItem}")
        val tabs = a.supportFragmentManager.fragments
        println("PROBE3 fragments=${tabs.map { it.javaClass.simpleName }}")
        val docsTab = tabs.first { it is app.hilt.DocsTabFragment }
        fun filesList() = docsTab.requireView().findViewById<RecyclerView>(R.id.dir_recycler)
        println("PROBE3 files rows ${names(filesList())} title=${a.title}")
        rowAt(filesList(), names(filesList()).indexOf("Bills")).performClick(); StartFlow.idle()
        println("PROBE3 in Bills rows ${names(filesList())} title=${a.title}")
        a.onBackPressedDispatcher.onBackPressed(); StartFlow.idle()
        println("PROBE3 back rows ${names(filesList())} title=${a.title}")
        rowAt(filesList(), names(filesList()).indexOf("Bills")).findViewById<View>(R.id.ivOptions).performClick(); StartFlow.idle()
        val menu = dialog(a, "Modal Bottom Sheet")!!
        println("PROBE3 folder menu lock=${menu.requireView().findViewById<View>(R.id.btnLock).visibility} move=${menu.requireView().findViewById<View>(R.id.moveTo).visibility}")
        menu.requireView().findViewById<View>(R.id.btnDelete).performClick(); StartFlow.idle()
        val del = dialog(a, "delete_file")!!
        (del.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); StartFlow.idle()
        println("PROBE3 after delete: ${root().list()?.sorted()} rows ${names(filesList())}")
        // unlock: lock first through the store, as SetPasswordDialogFragment does
        PasswordStore.preferences.value.edit().putString(doc.absolutePath.lowercase(), "77").commit()
        rowAt(filesList(), names(filesList()).indexOf("Letter")).findViewById<View>(R.id.ivOptions).performClick(); StartFlow.idle()
        val m2 = dialog(a, "Modal Bottom Sheet")!!
        println("PROBE3 lock text=${(m2.requireView().findViewById<View>(R.id.btnLock) as android.widget.TextView).text}")
        m2.requireView().findViewById<View>(R.id.btnLock).performClick(); StartFlow.idle()
        val pw = dialog(a, "pass_dialog")!!.dialog!!
        pw.findViewById<EditText>(R.id.passwordEditText).setText("77")
        pw.findViewById<View>(R.id.setPassBtn).performClick(); StartFlow.idle(); Thread.sleep(500); StartFlow.idle()
        println("PROBE3 unlocked=${!PasswordStore.hasPassword(doc.absolutePath)}")
        // print from the document's More menu
        rowAt(filesList(), names(filesList()).indexOf("Letter")).performClick(); StartFlow.idle()
        val d = StartFlow.next() as FragmentActivity
        org.robolectric.Shadows.shadowOf(d).clickMenuItem(R.id.item_more); StartFlow.idle()
        val more = dialog(d, "Modal Bottom Sheet")!!
        println("PROBE3 print visible=${more.requireView().findViewById<View>(R.id.btnPrint).visibility}")
        more.requireView().findViewById<View>(R.id.btnPrint).performClick(); StartFlow.idle()
        repeat(20) { Thread.sleep(200); StartFlow.idle() }
        val pm = d.getSystemService(android.content.Context.PRINT_SERVICE) as android.print.PrintManager
        try {
            val job = pm.print("probe", printing.PdfPrintAdapter(d, android.net.Uri.fromFile(File(d.cacheDir, "print.pdf"))) {}, android.print.PrintAttributes.Builder().build())
            println("PROBE3 direct print job=$job state=${job?.info?.state}")
        } catch (e: Throwable) { println("PROBE3 direct print threw $e") }
        println("PROBE3 print jobs=${pm.printJobs.size} ${pm.printJobs.map { it.info.label }} cache=${d.cacheDir.list()?.toList()}")
    }

    @Test
    fun probe2() {
        val d1 = makeDoc(1); val d2 = makeDoc(2)
        val r1 = File(root(), "Zeta tax"); d1.renameTo(r1); r1.setLastModified(1_000_000_000_000L)
        val r2 = File(root(), "alpha Receipt"); d2.renameTo(r2); r2.setLastModified(1_600_000_000_000L)
        val a = StartFlow.start(Intent(app, MainActivity::class.java)) as FragmentActivity
        println("PROBE2 rows ${rows(homeList(a))} count=${homeList(a).adapter?.itemCount} h=${homeList(a).height} child0=${homeList(a).getChildAt(0)?.height} qt=${a.findViewById<View>(R.id.quickTool).height} fc=${a.findViewById<View>(R.id.fragmentContainer).height} vp=${a.findViewById<View>(R.id.viewPager).height}")
        org.robolectric.Shadows.shadowOf(a).clickMenuItem(R.id.item_sort); StartFlow.idle()
        val sort = dialog(a, "Sort Bottom Sheet")
        println("PROBE2 sort: $sort")
        sort!!.requireView().findViewById<View>(R.id.btn_alphabet).performClick(); StartFlow.idle()
        println("PROBE2 rows by name ${rows(homeList(a))} pref=${androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).getInt("sort_order", -1)}")
        org.robolectric.Shadows.shadowOf(a).clickMenuItem(R.id.item_sort); StartFlow.idle()
        dialog(a, "Sort Bottom Sheet")!!.requireView().findViewById<View>(R.id.btn_oldest).performClick(); StartFlow.idle()
        println("PROBE2 rows oldest ${rows(homeList(a))}")
        org.robolectric.Shadows.shadowOf(a).clickMenuItem(R.id.item_search); StartFlow.idle()
        val s = StartFlow.next() as FragmentActivity
        println("PROBE2 search: ${s.javaClass.simpleName}")
        val sv = s.findViewById<androidx.appcompat.widget.SearchView>(R.id.search_field)
        sv.setQuery("RECEI", true); StartFlow.idle(); Thread.sleep(300); StartFlow.idle()
        val srv = s.findViewById<RecyclerView>(R.id.dir_recycler)
        println("PROBE2 results adapter=${srv.adapter?.itemCount} rows ${rows(srv)}")
    }

    @Test
    fun probe() {
        val doc = makeDoc(2)
        val a = StartFlow.start(Intent(app, MainActivity::class.java)) as FragmentActivity
        println("PROBE rows ${rows(homeList(a))}")
        // A) create folder from the Home quick tool
        a.findViewById<View>(R.id.createFolder).performClick(); StartFlow.idle()
        val nameDlg = dialog(a, "set_file_name")
        println("PROBE name dialog: $nameDlg")
        nameDlg!!.dialog!!.findViewById<EditText>(R.id.editText).setText("Bills")
        nameDlg.dialog!!.findViewById<View>(R.id.confirmBtn).performClick(); StartFlow.idle()
        println("PROBE root after create: ${root().list()?.sorted()} rows ${rows(homeList(a))}")
        // B) rename the document through its options
        var rv = homeList(a)
        val docRow = rows(rv).indexOf(doc.name)
        rv.getChildAt(docRow).findViewById<View>(R.id.ivOptions).performClick(); StartFlow.idle()
        val menu = dialog(a, "Modal Bottom Sheet")
        println("PROBE menu: $menu")
        menu!!.requireView().findViewById<View>(R.id.btnRename).performClick(); StartFlow.idle()
        val ren = ShadowDialog.getLatestDialog() as AlertDialog
        ren.findViewById<EditText>(R.id.txt_input)!!.setText("Receipts")
        ren.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); StartFlow.idle()
        println("PROBE root after rename: ${root().list()?.sorted()} rows ${rows(homeList(a))}")
        // C) move Receipts into Bills
        rv = homeList(a)
        rv.getChildAt(rows(rv).indexOf("Receipts")).findViewById<View>(R.id.ivOptions).performClick(); StartFlow.idle()
        dialog(a, "Modal Bottom Sheet")!!.requireView().findViewById<View>(R.id.moveTo).performClick(); StartFlow.idle()
        val pick = dialog(a, "progress")
        println("PROBE pick: $pick")
        val prv = pick!!.dialog!!.findViewById<RecyclerView>(R.id.recycler)
        println("PROBE pick adapter=${prv.adapter?.itemCount} w=${prv.width} h=${prv.height}")
        prv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        prv.layout(0, 0, 1080, 1920)
        val names = (0 until prv.childCount).map { (prv.getChildAt(it) as? android.widget.TextView)?.text ?: prv.getChildAt(it).findViewById<android.widget.TextView>(R.id.folderName)?.text }
        println("PROBE pick rows: $names")
        prv.getChildAt(names.indexOf("Bills")).performClick(); StartFlow.idle()
        println("PROBE after move: ${root().list()?.sorted()} bills=${File(root(), "Bills").list()?.toList()} rows ${rows(homeList(a))}")
        // D) lock Receipts
        val moved = File(File(root(), "Bills"), "Receipts")
        rv = homeList(a)
        rv.getChildAt(rows(rv).indexOf("Receipts")).findViewById<View>(R.id.ivOptions).performClick(); StartFlow.idle()
        dialog(a, "Modal Bottom Sheet")!!.requireView().findViewById<View>(R.id.btnLock).performClick(); StartFlow.idle()
        val setPw = dialog(a, "set_password")
        println("PROBE setpw: $setPw view=${setPw?.view}")
        val spv = setPw!!.view ?: setPw.dialog!!.window!!.decorView
        spv.findViewById<EditText>(R.id.passwordEditText).setText("1234")
        spv.findViewById<EditText>(R.id.confirmEditText).setText("1234")
        spv.findViewById<View>(R.id.setPassBtn).performClick(); StartFlow.idle()
        Thread.sleep(300); StartFlow.idle()
        println("PROBE locked: ${PasswordStore.hasPassword(moved.absolutePath)} setpw still: ${dialog(a, "set_password")}")
        // E) open it
        rv = homeList(a)
        rv.getChildAt(rows(rv).indexOf("Receipts")).performClick(); StartFlow.idle()
        val d = StartFlow.next() as FragmentActivity
        println("PROBE opened ${d.javaClass.simpleName} texts ${StartFlow.visibleTexts(d)}")
        val pw = dialog(d, "pass_dialog")
        println("PROBE pass dialog: $pw")
        val pd = pw!!.dialog!!
        pd.findViewById<EditText>(R.id.passwordEditText).setText("9999")
        pd.findViewById<View>(R.id.setPassBtn).performClick(); StartFlow.idle(); Thread.sleep(500); StartFlow.idle()
        println("PROBE wrong: error=${pd.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.passwordInput).error} showing=${pd.isShowing}")
        pd.findViewById<EditText>(R.id.passwordEditText).setText("1234")
        pd.findViewById<View>(R.id.setPassBtn).performClick(); StartFlow.idle(); Thread.sleep(500); StartFlow.idle()
        val pages = d.findViewById<RecyclerView>(R.id.images_recycler)
        println("PROBE right: showing=${pd.isShowing} pages=${pages.adapter?.itemCount}")
    }
}
