/*
 * A bottom-sheet dialog for choosing an OCR language from the device's locale list and reporting
 * the choice to its caller as a fragment result. It reads the saved "lang" preference to preselect
 * an entry, then shows the current choice in a text field. Tapping the field opens a popup list
 * whose rows write the shared currentLang and close the popup. The proceed button posts
 * currentLang under LANG_SELECTED and dismisses. currentLang must be set in onViewCreated before
 * the popup's adapter binds rows or the proceed button is tapped.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs

import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.DialogLangSelectBinding
import org.lanriza.pdf.scanner.document.scan.databinding.ItemLanguageSimpleBinding
import org.lanriza.pdf.scanner.document.scan.databinding.LayoutLangDroptownBinding
import org.lanriza.pdf.scanner.document.scan.utils.LangItem
import org.lanriza.pdf.scanner.document.scan.utils.logAnalytic
import org.lanriza.pdf.scanner.document.scan.utils.systemLocale

import splitties.resources.color

@AndroidEntryPoint
class LangSelectDialog @Inject constructor() : DialogBottomSheet<DialogLangSelectBinding>(true) {
    companion object {
        /**
         * Shows a new instance under the fragment tag "lang_select".
         */
        fun show(fragmentManager: FragmentManager) {
            LangSelectDialog().show(fragmentManager, "lang_select")
        }

        const val LANG_SELECTED = "lang_selected"
    }

    private val pref by lazy { PreferenceManager.getDefaultSharedPreferences(requireContext()) }

    private val availableLocales = java.util.Locale.getAvailableLocales()

    /**
     * Keeps only system asset locales whose string form matches an available Locale, sorted by
     * each language's name in its own language. The six preferred codes are then removed and
     * reinserted at indices 0 to 5 in their fixed order, even if the filter had dropped them.
     */
    private val locales = Resources
        .getSystem()
        .assets
        .locales
        .filter { locale ->
            availableLocales.any { it.toString() == locale }
        }.sortedBy {
            Locale(it).getDisplayName(Locale(it))
        }.toMutableList().let { locales ->
            // Preferred languages are always listed first
            val sorted = listOf("en", "pt", "es", "de", "fr", "in")
            locales.removeAll(sorted)
            locales.addAll(0, sorted)
            locales
        }.map {
            // Capitalises only the first character of the display name, so "español" becomes
            // "Español". An empty name stays empty.
            LangItem(it, Locale(it).getDisplayName(Locale(it)).let { text ->
                if (text.isNotEmpty()) "${text[0].toString().uppercase()}${text.substring(1)}"
                else text
            })
        }

    /**
     * Shared with the adapter's rows. It is written in onViewCreated and on each row tap, and read
     * when rows bind and when proceed is tapped.
     */
    private lateinit var currentLang: LangItem

    override fun createViewBinding(layoutInflater: LayoutInflater, container: ViewGroup?): DialogLangSelectBinding {
        return DialogLangSelectBinding.inflate(layoutInflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar colour is set again after the window returns. It
        // throws if the fragment has no context.
        dialog?.window?.let { window ->
            window.statusBarColor = context!!.color(R.color.colorBackgroundLight)
        }
    }

    private var langPopup: PopupWindow? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logAnalytic("show_ocr_lang")

        // The stored value "system" is mapped to the device language, and a missing value defaults
        // to "en".
        val langCode = pref.getString("lang", "en")!!.let {
            if (it == "system") systemLocale().language else it
        }
        // An unmatched code gives -1, which is coerced to 0. For example, "xx" selects locales[0],
        // the "en" entry.
        currentLang = locales.indexOfFirst {
            it.lang == langCode
        }.coerceAtLeast(0).let { locales[it] }

        updateLangName()

        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        // Each tap builds a new popup as wide as the language field, dropped down below
        // topTargetFrame.
        binding.lang.setOnClickListener {
            val langListView = LayoutLangDroptownBinding.inflate(layoutInflater)
            langListView.recycler.adapter = LangAdapter()
            val langPopup = PopupWindow(
                langListView.root,
                binding.lang.width,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            langPopup.isFocusable = true
            langPopup.animationStyle = R.style.popup_enter
            langPopup.showAsDropDown(
                binding.topTargetFrame,
                0, 0, Gravity.START,
            )
            // Kept so that a row tap in LangHolder can dismiss the current popup.
            this.langPopup = langPopup
        }

        binding.process.setOnClickListener {
            logAnalytic("click_ocr_lang_proceed")
            // The caller must listen for LANG_SELECTED and read the code under the key "lang".
            setFragmentResult(LANG_SELECTED, bundleOf("lang" to currentLang.lang))
            dismiss()
        }
    }

    private fun updateLangName() {
        binding.langTextView.textview.text = currentLang.name
    }

    inner class LangAdapter : RecyclerView.Adapter<LangAdapter.LangHolder>() {
        override fun getItemCount(): Int {
            return locales.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LangHolder {
            return LangHolder(ItemLanguageSimpleBinding.inflate(layoutInflater, parent, false))
        }

        override fun onBindViewHolder(holder: LangAdapter.LangHolder, position: Int) {
            holder.bind(position)
        }

        inner class LangHolder(
            private val binding: ItemLanguageSimpleBinding
        ) : RecyclerView.ViewHolder(binding.root) {
            /**
             * The tap handler captures this row's item. The check icon reflects currentLang only
             * as of bind time, because rows are not rebound after a tap.
             */
            fun bind(position: Int) {
                val lang = locales[position]
                binding.root.setOnClickListener {
                    currentLang = lang
                    updateLangName()
                    // Close the popup shortly after the selection is shown
                    lifecycleScope.launch {
                        // The 250 ms pause lets the updated name show before the popup closes.
                        // Because it runs in lifecycleScope, it is cancelled if the fragment is
                        // destroyed.
                        delay(250)
                        langPopup?.dismiss()
                    }
                }
                binding.checkImg.setImageResource(
                    if (currentLang == lang) {
                        R.drawable.ic_check_round
                    } else {
                        R.drawable.ic_check_round_disabled
                    }
                )
                binding.lang.text = lang.name
            }
        }
    }
}
