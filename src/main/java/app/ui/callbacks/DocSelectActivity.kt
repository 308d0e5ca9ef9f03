/*
 * Base for document selection screens. It inflates ActivityDocSelectBinding, lets each subclass
 * supply the main fragment through createContentFragment, and connects the toolbar back arrow and
 * the camera and gallery menu to ToolbarClickListener with keys 0, 1 and 2.
 */
package app.ui.callbacks

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityDocSelectBinding
import app.main.listeners.FabMenuController

abstract class DocSelectActivity :
    BaseImportActivity<ActivityDocSelectBinding>(ActivityDocSelectBinding::class.java) {

    /**
     * Called on every onCreate, including after recreation, so each creation puts a new fragment
     * into the container.
     */
    public abstract fun createContentFragment(): Fragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with (viewBinding as ActivityDocSelectBinding) {
            toolbar.setNavigationOnClickListener(
                ToolbarClickListener(
                    this@DocSelectActivity,
                    0
                )
            )
            // No tag is given and nothing is added to the back stack, so this fragment is found
            // only by its container id.
            supportFragmentManager.commit {
                replace(
                    fragmentContainer.id,
                    createContentFragment(),
                    null
                )
            }

            // The floating camera and gallery menu shows only when search("") returns no files.
            fabLayout.root.visibility =
                if (fileManager.search("").isEmpty()) View.VISIBLE else View.GONE
            FabMenuController(fabLayout).apply {
                setCameraListener(ToolbarClickListener(this@DocSelectActivity, 1))
                setGalleryListener(ToolbarClickListener(this@DocSelectActivity, 2))
            }
        }
    }
}
