/*
 * Routes many small callbacks through one function object: the caseId fixed at construction picks
 * a branch of the when, captured supplies that branch's owner (a fragment, activity, helper, store
 * or value), and the argument to invoke is the callback input. Each branch casts both values to
 * the types it expects, so a caseId must be paired with a matching captured object and argument,
 * or the cast throws ClassCastException. Branches cover preference cleanup and migration, regex
 * group lookup, session-data recovery, view-binding setup, paywall and premium handling, back
 * presses and progress updates. Some branches chain: case 8 builds a case 9 instance that captures
 * the bitmap and passes it to the fragment's useVB.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.forEach
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ads.AdLifecycleObserver
import app.ui.callbacks.BaseActivity
import org.lanriza.pdf.scanner.document.scan.billing.PremProduct
import billing.PremiumState
import app.dispatch.shapes.CarouselFragment
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.android.material.datepicker.p_2
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import app.dispatch.shapes.BindingAction
import app.main.PasswordStore
import app.docs.compress.CompressFinishFragment
import crop.CropImage
import app.valnolia.ValnoLiaDialogs
import app.docs.DocsFragment
import app.docs.MergeFilesFragment
import app.filter.CroppingItemFragment
import app.filter.FilterPageFragment
import app.filter.FragmentClickListener
import app.filter.ImageItemFullFragment
import app.filter.ImageSelectionFragment
import app.dispatch.shapes.BaseFileBrowserFragment
import app.hilt.MainFragment
import app.hilt.MainQuickActionClickListener
import app.hilt.ToolsClickListener
import app.hilt.ToolsFragment
import java.io.File
import java.util.Collections
import java.util.regex.Matcher
import listeners.ExportListener
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityImageSelectionBinding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentCarouselBinding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentCompressFinishBinding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentDocsBinding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterBinding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterPageBinding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentImageSelectionGridBinding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentMainBinding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentToolsBinding
import org.lanriza.pdf.scanner.document.scan.databinding.ImageItemFullBinding
import org.lanriza.pdf.scanner.document.scan.databinding.MergeFragmentMergeFilesBinding
import org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment.CommonDocsFragment
import org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment.PasswordDocsFragment
import androidx.viewbinding.ViewBinding
import org.lanriza.pdf.scanner.document.scan.ui.activities.DocumentsActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.FilterActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.ImageSelectionActivity
import app.dispatch.shapes.SplittingActivity
import app.dialog2.PasswordPurpose
import app.dispatch.shapes.BillingFragment
import android.widget.Toast
import preferences.store.MutablePreferences
import preferences.store.PreferenceKey
import app.data.prefs.PreferenceStore
import regex.MatchCollection
import regex.MatchResultValue
import app.resources2.StringIds
import app.resources2.ViewIds
import serialization.GeneratedSerialDescriptor
import sessions.SessionState
import sessions.SessionStateHolder
import app.dispatch.shapes.SplitProgressDialog
import app.splitpdf.SplitPdfFragment
import app.ui.split.SplitPdfAdapter
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentSplitPdfBinding
import app.tasks.TaskRunner
import app.util.threading.MainThreadHandler
import app.proto.DisplayUtil
import app.proto.logEvent
import util.RangeUtil
import app.proto.ScanFiles

/**
 * Any caseId outside 0 to 28 falls to the else branch, which treats the argument as an element
 * index of a serial descriptor.
 */
class DispatchLambda(val caseId: Int, val captured: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (caseId) {
        0 -> {
            val m = arg as MutablePreferences
            val self = captured as DailyKeyHelper
            // Each set keeps only today's entry if it has one; sets without it are removed
            var qualified = 0L
            // countKey is written with a Long, so it is not a Set and this loop leaves it alone;
            // only set-valued entries are pruned. Example: three date sets, two of which contain
            // today's string, leave two singleton sets and countKey = 2.
            for (entry in m.asMap().entries) {
                val values = entry.value
                if (values is Set<*>) {
                    val key = entry.key as PreferenceKey<*>
                    // The date string is computed again on each set-valued entry, so entries
                    // checked on either side of midnight can be compared against different days.
                    val today = self.formatDate(System.currentTimeMillis())
                    if (today in values) {
                        m.set(key, Collections.singleton(today))
                        qualified++
                        continue
                    }
                    m.remove(key)
                }
            }
            // The count is removed instead of being stored as zero, so a missing key stands for no
            // qualifying sets.
            if (qualified == 0L) m.remove(DailyKeyHelper.countKey) else m.set(DailyKeyHelper.countKey, qualified)
            null
        }
        1 -> {
            val group = arg as Int
            val mc = captured as MatchCollection
            val m = mc.matchState
            // java.util.regex.Matcher reports -1 as the start and end of a group that did not take
            // part in the match, which is the case the negative check below turns into null.
            val range = with(m.matcher as Matcher) { RangeUtil.range(start(group), end(group)) }
            // A null result marks an optional group that did not match; otherwise the group text
            // is returned together with its range.
            if (range.first < 0) null else MatchResultValue((m.matcher as Matcher).group(group), range)
        }
        2 -> {
            val t = arg as CorruptionException
            // Corrupted session data is logged, not rethrown, and this branch returns a fresh
            // state built around a newly generated session, with the other two fields left null.
            Log.w("FirebaseSessions", "CorruptionException in session data DataStore", t)
            val m = captured as SessionStateHolder
            SessionState(m.sessionGenerator.generateNewSession(null), null, null)
        }
        3 -> {
            val binding = arg as MergeFragmentMergeFilesBinding
            val f = captured as MergeFilesFragment
            // The adapter comes from the fragment's selectionState, so the list shows whatever
            // that object holds.
            binding.recycler.adapter = f.selectionState
            Unit
        }
        4 -> {
            val binding = arg as FragmentDocsBinding
            val f = captured as DocsFragment
            binding.dirRecycler.adapter = f.selectionState
            Unit
        }
        5 -> {
            val image = arg as CropImage
            val f = captured as CroppingItemFragment
            // The crop result is not applied here; it is wrapped in a BindingAction with case 4
            // and run by useVB against the fragment's binding.
            f.useVB(BindingAction(f, 4, image))
            Unit
        }
        6 -> {
            val b = arg as CommonDocsFragment.DocsViewBinding
            val c = captured as PasswordDocsFragment
            // The content stays hidden until the password check passes, so a locked folder is
            // never drawn before it is unlocked.
            b.root.visibility = View.INVISIBLE
            val main = { b.root.visibility = View.VISIBLE }
            // A stored password that matches makes the content visible at once, with no dialog.
            if (PasswordStore.checkPassword(c.root, c.password)) {
                main.invoke()
            } else {
                val f = c.childFragmentManager
                // The dialog and the result listener below share the request key
                // "enter_folder_pass"; the listener receives main, the action that makes the
                // content visible.
                ValnoLiaDialogs.show(f, c.root, "enter_folder_pass", PasswordPurpose.DocUnlock)
                c.childFragmentManager.setFragmentResultListener("enter_folder_pass", c, ExportListener(c, 19, main))
                // Cancelling the password dialog pops the parent back stack, which leaves this
                // fragment instead of showing it locked.
                c.childFragmentManager.setFragmentResultListener("password_cancel", c) { _, _ -> c.parentFragmentManager.popBackStack() }
            }
            Unit
        }
        7 -> {
            val isProcessing = arg as Boolean
            (captured as FragmentFilterBinding).apply {
                // While processing, the progress bar shows and every direct child of
                // filterContainer stops taking clicks, so a second filter cannot be started
                // mid-run; both revert when false arrives.
                progressBar.visibility = if (isProcessing) View.VISIBLE else View.GONE
                filterContainer.forEach {
                    it.isClickable = !isProcessing
                }
            }
            Unit
        }
        8 -> {
            val b = arg as Bitmap
            val f = captured as FilterPageFragment
            // The bitmap is captured in a case 9 dispatcher, so it is applied only once the
            // fragment supplies its binding.
            f.useVB(DispatchLambda(9, b))
            Unit
        }
        9 -> {
            val b = arg as FragmentFilterPageBinding
            val bit = captured as Bitmap
            b.apply { imagePreview.setImage(ImageSource.bitmap(bit)) }
            Unit
        }
        10 -> {
            val b = arg as ImageItemFullBinding
            val f = captured as ImageItemFullFragment
            b.apply {
                // The EXIF orientation mode is set before the image source, so the photo at path
                // is displayed with the rotation its EXIF tag records.
                image.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF)
                image.setImage(ImageSource.uri(f.path))
            }
            Unit
        }
        11 -> {
            val binding = arg as FragmentImageSelectionGridBinding
            val fragment = captured as ImageSelectionFragment
            // Both listeners share the fragment; the second argument, 0 for back and 1 for title,
            // picks the action each click runs.
            binding.back.setOnClickListener(FragmentClickListener(fragment, 0))
            binding.title.setOnClickListener(FragmentClickListener(fragment, 1))
            Unit
        }
        12 -> {
            val opts = arg as OnBackPressedCallback
            val a = captured as AppCompatActivity
            // The callback is disabled before onBackPressed because an enabled callback would
            // catch the dispatched back press again and run this branch in a loop.
            opts.isEnabled = false
            logEvent(null, "click_ocr_complete_back")
            a.onBackPressed()
            Unit
        }
        13 -> {
            val t = arg as Exception
            val a = captured as SplittingActivity
            // An InvalidPasswordException from the PDF library means the file is encrypted, so a
            // password prompt is shown; any other read error shows a toast and closes the
            // activity.
            when (t) {
                is InvalidPasswordException -> ValnoLiaDialogs
                    .createDialog(a.filePath.value, "enter_pass", PasswordPurpose.ValnoLia)
                    .show(a.supportFragmentManager, "enter_pass_to_split")
                else -> {
                    Toast.makeText(a, "File read error!", Toast.LENGTH_SHORT).show()
                    a.finish()
                }
            }
            Unit
        }
        14 -> {
            val binding = arg as FragmentCompressFinishBinding
            val f = captured as CompressFinishFragment
            val compressedFile = f.file.value
            // The compressed PDF is shown with antialiasing and a 3 dp gap between pages,
            // converted to pixels for the current screen.
            binding.pdfViewer.fromFile(compressedFile).apply {
                enableAntialiasing(true)
                spacing(DisplayUtil.dpToPx(f.requireContext(), 3))
                load()
            }
            binding.share.apply {
                // The share button reads "<label> (<size>)", with the label from resources and the
                // size from the compressed file's byte length; context!! throws if the fragment is
                // detached.
                val label = f.context!!.resources.getString(StringIds.lbl_share)
                val size = ScanFiles.formatFileSize(f.file.value.length())
                text = "$label ($size)"
            }
            binding.share.setOnClickListener(p_2(10, f))
            Unit
        }
        15 -> {
            val data = arg as PremiumState
            val f = captured as BillingFragment
            // Non-premium states do nothing, so the paywall stays open until a premium state
            // arrives.
            if (data.isPremium) {
                if (!data.isRestored) {
                    // A new purchase logs "iap_<productId>", plus "_<source>" when the arguments
                    // carry a non-blank open_paywall_from. Example: product "weekly" opened from
                    // "home" gives "iap_weekly_home", and a blank source gives "iap_weekly".
                    val event = StringBuilder("iap_")
                    event.append(data.productId)
                    val args = f.arguments
                    if (args != null) {
                        val from = args.getString("open_paywall_from")
                        if (from != null && !from.isBlank()) {
                            event.append("_")
                            event.append(from)
                        }
                    }
                    logEvent(null, event.toString())
                } else {
                    logEvent(null, "premium_restored")
                }
                // Both a purchase and a restore post "close_paywall" with custom_event
                // "auto_paywall_close", so a listener on that key can close the paywall.
                f.setFragmentResult(
                    "close_paywall",
                    bundleOf(Pair("custom_event", "auto_paywall_close")),
                )
            }
            Unit
        }
        16 -> {
            val b = arg as ViewBinding
            val c = captured as PremProduct
            // If the layout has no noPayment view, the branch does nothing and returns null
            // instead of Unit.
            b.root.findViewById<TextView>(ViewIds.noPayment)?.let { view ->
                view.visibility = View.VISIBLE
                // Products with a trial period get the no-payment text; other products get the
                // plain cancel-anytime text.
                if (c.hasTrialPeriod) view.setText(StringIds.no_payment_cancel_anytime)
                else view.setText(StringIds.cancel_anytime)
                Unit
            }
        }
        17 -> {
            val state = arg as Int
            val dialog = captured as SplitProgressDialog
            // -1 signals completion
            if (state == -1) MainThreadHandler.mainHandler.postDelayed(TaskRunner(11, dialog), 200L)
            else dialog.viewBinding.value.progressIndicator.setProgress(state)
            Unit
        }
        18 -> {
            val b = arg as FragmentCarouselBinding
            val c = captured as CarouselFragment
            val data = c.model
            // setCompoundDrawables draws with the drawable's own bounds, so the icon is sized here
            // to 28 dp square; without bounds it would not appear at that size.
            val icon = c.context!!.getDrawable(data.iconRes)?.apply {
                val size = DisplayUtil.dpToPx(c.requireContext(), 28)
                setBounds(0, 0, size, size)
            }
            // Icon goes on the start side of the text
            val text = b.text
            // The slots are left, top, right, bottom: left-to-right text puts the icon in the left
            // slot, otherwise in the right slot.
            text.setCompoundDrawables(
                if (text.layoutDirection == View.LAYOUT_DIRECTION_LTR) icon else null,
                null,
                if (text.layoutDirection == View.LAYOUT_DIRECTION_LTR) null else icon,
                null,
            )
            b.text.text = c.model.title
            Unit
        }
        19 -> {
            val pages = arg as List<*>
            val f = captured as SplitPdfFragment
            f.apply {
                (bindingLazy.value as FragmentSplitPdfBinding).progressBar.visibility = View.GONE
                (pagesAdapterLazy.value as SplitPdfAdapter).apply { items = pages.filterNotNull(); notifyDataSetChanged() }
            }
            Unit
        }
        20 -> {
            val isPremium = arg as PremiumState
            val obs = captured as AdLifecycleObserver
            // Only a premium state changes anything; the options menu is rebuilt and the ad
            // container is hidden.
            if (isPremium.isPremium) {
                // The menu is refreshed only when the observer's context is an Activity; for any
                // other context that step is skipped.
                val a = obs.context as? Activity
                a?.invalidateOptionsMenu()
                obs.binding?.root?.visibility = View.GONE
            }
            Unit
        }
        21 -> {
            val opts = arg as OnBackPressedCallback
            val f = captured as BaseFileBrowserFragment
            f.apply {
                // Back first pops the nested folder screen and returns the browser to the file
                // manager's root path, then syncs the view model and title.
                childFragmentManager.popBackStack()
                currentPath = fileManager.rootPath
                folderViewModel.value.setCurrentFolder(currentPath)
                updateTitle()
                // The callback disables itself, so the next back press gets the default handling
                // instead of this reset.
                opts.isEnabled = false
            }
            Unit
        }
        22 -> {
            val b = arg as FragmentMainBinding
            val f = captured as MainFragment
            b.quickTool.apply {
                // Eight quick actions share one listener type; indexes 0 to 7 follow the order of
                // the buttons below.
                itp.setOnClickListener(MainQuickActionClickListener(f, 0))
                scanID.setOnClickListener(MainQuickActionClickListener(f, 1))
                createFolder.setOnClickListener(MainQuickActionClickListener(f, 2))
                qrCode.setOnClickListener(MainQuickActionClickListener(f, 3))
                importPdf.setOnClickListener(MainQuickActionClickListener(f, 4))
                convert.setOnClickListener(MainQuickActionClickListener(f, 5))
                extractText.setOnClickListener(MainQuickActionClickListener(f, 6))
                moreTools.setOnClickListener(MainQuickActionClickListener(f, 7))
            }
        }
        23 -> {
            val b = arg as FragmentToolsBinding
            val f = captured as ToolsFragment
            b.apply {
                // Each index picks the tool action, and the numbers do not follow the order of the
                // buttons, so the index rather than position matters when buttons are added or
                // moved.
                newToolRequest.root.setOnClickListener(ToolsClickListener(f, 3))
                itp.setOnClickListener(ToolsClickListener(f, 6))
                scanID.setOnClickListener(ToolsClickListener(f, 7))
                qrCode.setOnClickListener(ToolsClickListener(f, 8))
                importPdf.setOnClickListener(ToolsClickListener(f, 9))
                convert.setOnClickListener(ToolsClickListener(f, 10))
                extractText.setOnClickListener(ToolsClickListener(f, 11))
                sign.setOnClickListener(ToolsClickListener(f, 0))
                splitPdf.setOnClickListener(ToolsClickListener(f, 1))
                mergePdf.setOnClickListener(ToolsClickListener(f, 2))
                watermark.setOnClickListener(ToolsClickListener(f, 4))
                compress.setOnClickListener(ToolsClickListener(f, 5))
            }
            Unit
        }
        24 -> {
            val intent = arg as Intent
            val a = captured as BaseActivity<*>
            // The intent is not read; any delivery rebuilds the activity.
            a.recreate()
            Unit
        }
        25 -> {
            val opts = arg as OnBackPressedCallback
            val a = captured as DocumentsActivity
            a.apply {
                // A back press first collapses the menu; only when collapse returns false is the
                // activity finished.
                if (!menuViewModel.value.collapse()) {
                    finish()
                }
            }
            Unit
        }
        26 -> {
            val file = arg as File
            val a = captured as FilterActivity
            a.run {
                // RESULT_OK is set with no data intent, so the caller learns only that filtering
                // succeeded; the file is not passed back.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        27 -> {
            val files = arg as List<*>
            val a = captured as ImageSelectionActivity
            a.apply {
                (viewBinding as ActivityImageSelectionBinding).progressBar.visibility = View.GONE
            }
            Unit
        }
        28 -> {
            val context = arg as Context
            val preferenceStore = captured as PreferenceStore
            // The single migration copies the SharedPreferences file named after this store, so
            // the store's name must match the legacy preferences name.
            listOf(SharedPreferencesMigration(context, preferenceStore.name))
        }
        else -> {
            val index = arg as Int
            val m = captured as GeneratedSerialDescriptor
            // Builds "<element name>: <serial name>" for one element. Example: element "id" whose
            // descriptor is named "kotlin.Int" gives "id: kotlin.Int"; an index out of range
            // throws.
            m.elementNames[index] + ": " + m.getElementDescriptor(index).serialName
        }
    }
}
