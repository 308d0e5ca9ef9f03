/*
 * Lets the user draw a signature, pick its ink colour and save it. Hilt injection runs from a
 * context-available listener set in init, and onCreate first calls createWithHelper, so
 * super.onCreate and the saved-state holder setup finish before the toolbar, buttons and colour
 * group are wired. The drawing pad is not part of the binding: onResume inflates a fresh pad into
 * signLayout and onPause removes it. As a result, signaturePad is null outside the resumed span,
 * and each resume starts with a new, empty pad. Saving only proceeds when hasSignature is true.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.ui.callbacks.BaseActivity
import com.github.gcacace.signaturepad.views.SignaturePad
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.proto.logEvent
import components.ComponentOwner
import androidx.core.os.bundleOf
import app.ui.callbacks.SignaturePadListener
import app.ui.callbacks.SignatureSaver
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import org.lanriza.pdf.scanner.document.scan.databinding.ActivitySignatureBinding
import app.resources2.ColorRes
import app.resources2.LayoutIds
import app.resources2.StringIds as StringsRes
import app.resources2.ViewIds

class SignatureActivity : BaseActivity<ActivitySignatureBinding>(ActivitySignatureBinding::class.java),
    ComponentOwner {

    /**
     * Taken from the component manager in createWithHelper and cleared by destroyWithHelper; it
     * stays null when the application is not a ComponentOwner.
     */
    var contextHelper: SavedStateHandleHolder? = null

    /**
     * Volatile so a thread that sees a non-null manager in the unlocked check also sees it fully
     * constructed.
     */
    @Volatile
    var activityComponentManager: ActivityComponentManager? = null

    var signaturePad: SignaturePad? = null
    /**
     * Gates the save button: while false, pressing save shows the draw_signature_first toast
     * instead of saving.
     */
    var hasSignature = false

    var alertDialog: AlertDialog? = null

    var signatureView: View? = null

    val componentManagerLock = Any()
    /**
     * Limits injection to one run per instance, even if the context listener fires again.
     */
    var injected = false

    init {
        // Injects the activity's dependencies once a context is available.
        addOnContextAvailableListener {
            // Context-available listeners fire inside ComponentActivity.onCreate, so the fields
            // are injected by the time createWithHelper's super call returns.
            if (!injected) {
                injected = true
                (generatedComponent() as SignatureActivity_GeneratedInjector).injectSignatureActivity(this)
            }
        }
    }

    fun componentManager(): ActivityComponentManager {
        // Created lazily with double-checked locking.
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                // Checked again under the lock, since another thread may have created the manager
                // between the first check and taking the lock.
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    /**
     * Must be the first step of onCreate. It runs super.onCreate, and only when the application is
     * a ComponentOwner does it keep the saved-state holder and give it the default view-model
     * creation extras when isInvalid() reports true.
     */
    fun createWithHelper(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is ComponentOwner) {
            val helper = componentManager().savedStateHandleHolder
            contextHelper = helper
            if (helper.isInvalid()) {
                helper.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * super.onDestroy runs before the holder is cleared; the safe call skips clearing when no
     * holder was stored.
     */
    fun destroyWithHelper() {
        super.onDestroy()
        contextHelper?.clear()
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        createWithHelper(savedInstanceState)

        // Logged on every onCreate, so a recreated activity logs show_signature again.
        logEvent(bundleOf(Pair("param", "")), "show_signature")

        setSupportActionBar(viewBinding.toolbar)

        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        viewBinding.toolbar.navigationIcon?.setTint(getColor(ColorRes.main_blue))

        viewBinding.toolbar.setNavigationOnClickListener { finish() }


        viewBinding.clearButton.setOnClickListener {
            logEvent(null, "click_clear_signature")
            // Clears the attached pad only; hasSignature is not changed here.
            signaturePad?.clear()
        }

        viewBinding.saveButton.setOnClickListener {
            logEvent(null, "click_save_signature")
            // The coroutine belongs to lifecycleScope on the IO dispatcher, so the save stays off
            // the main thread and is cancelled if the activity is destroyed.
            if (hasSignature) {
                // Saved as a PNG in the signatures folder; the screen then closes with it.
                lifecycleScope.launch(Dispatchers.IO) { SignatureSaver(this@SignatureActivity).save() }
            } else {
                // Nothing drawn yet: only the toast appears and the screen stays open.
                Toast.makeText(
                    this@SignatureActivity, getString(StringsRes.draw_signature_first),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


        viewBinding.colorsLayout.setOnCheckedChangeListener { group, checkedId ->
            logEvent(bundleOf(Pair("color_id", checkedId)), "click_color_signature")
            // Maps the checked colour button to a colour resource. For example, pointer_blue gives
            // signature_pointer_blue, which getColor resolves before it reaches the pad; any other
            // id throws IllegalStateException.
            val viewColor: Int = when (checkedId) {
                ViewIds.pointer_black -> ColorRes.signature_pointer_black
                ViewIds.pointer_blue -> ColorRes.signature_pointer_blue
                ViewIds.pointer_cian -> ColorRes.signature_pointer_green
                ViewIds.pointer_red -> ColorRes.signature_pointer_red
                ViewIds.pointer_white -> ColorRes.white
                else -> throw IllegalStateException()
            }

            // Safe call: while no pad is attached, the choice is still logged but no pen colour is
            // set.
            signaturePad?.setPenColor(getColor(viewColor))
        }
        // Starts with black selected.
        viewBinding.colorsLayout.check(ViewIds.pointer_black)
    }

    /**
     * Dismisses any open dialog and drops the pad reference before destroyWithHelper runs
     * super.onDestroy.
     */
    override fun onDestroy() {
        alertDialog?.dismiss()
        signaturePad = null
        destroyWithHelper()
    }

    override fun onPause() {
        // The pad view is removed before super.onPause. The next onResume inflates a replacement,
        // so strokes drawn so far are not kept.
        viewBinding.signLayout.removeView(signatureView)
        signatureView = null
        super.onPause()
    }

    /**
     * Inflated with a null parent, so the layout root's own layout params are dropped, and addView
     * gives it signLayout's defaults.
     */
    @SuppressLint("InflateParams")
    override fun onResume() {
        signatureView =
            layoutInflater.inflate(LayoutIds.signature_pad_payout, null)
        signaturePad = signatureView?.findViewById(ViewIds.signature_pad)
        // Each new pad gets its own SignaturePadListener built around this activity.
        signaturePad?.setOnSignedListener(SignaturePadListener(this))
        viewBinding.signLayout.addView(signatureView)
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(Bundle(), outPersistentState)
    }

    /**
     * Hilt's activity factory wraps the superclass factory, so view models obtained through this
     * activity go through Hilt first.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

}
