/*
 * Drives the program as a user would inside Robolectric. launch starts the manifest's launcher
 * activity, and next turns the program's last started intent into a live activity. tap, click,
 * menu and tab press views only after checking that a finger could reach them. Everything runs on
 * the main looper, advanced in bounded steps by idle with the choreographer paused, so screens
 * move on only when a helper lets the clock run. toMain and advance join these into the
 * first-start route to the main screen; visibleTexts and screenshot read what a screen shows.
 */
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.AbsListView
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.io.File

/**
 * The host's part of a run from the program's start: the launcher activity from the manifest, and
 * each activity the program starts. Job tests start here and click the program's own buttons.
 */
object StartFlow {

    /** Starts the manifest's launcher activity, as the host does when the app is opened. */
    fun launch(): Activity {
        // Frames are drawn only as the clock moves (idle() below), so a screen with an endless
        // animation does not keep the looper busy for ever.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        // getLaunchIntentForPackage gives null when no activity declares the launcher category,
        // hence the error.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        return start(intent)
    }

    /** Creates, starts and resumes the activity an intent names, then lets posted work run. */
    fun start(intent: Intent): Activity {
        // The intent must name a component; next drops intents without one before calling here.
        // setup() takes the activity through create, start, resume and visible.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return activity
    }

    /**
     * Opens the program from the launcher and moves on as a user does (onboarding's continue, the
     * paywall's close) until the main screen; returns it. Job tests start here.
     */
    fun toMain(maxScreens: Int = 12): Activity {
        var screen: Activity? = launch()
        repeat(maxScreens) {
            val current = screen ?: error("the start stopped before the main screen")
            // The main screen is recognised by its simple class name, and its first-start help
            // overlay is closed before it is returned.
            if (current.javaClass.simpleName == "MainActivity") return current.also { closeHelp(it) }
            // An activity the screen starts itself wins; only when none starts within next's wait
            // is a move-on button pressed. A null from both makes the next round fail.
            screen = next() ?: advance(current)
        }
        error("no main screen after $maxScreens screens")
    }

    /** Runs what is queued on the main looper (posted tasks, pre-draw work, results). */
    fun idle(millis: Long = 100) {
        // Bounded: a program loop that keeps posting work cannot hold the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Starts the activity the program asked for last, or returns null if it asked for none. */
    fun next(waitMillis: Long = 5000): Activity? {
        // Each round runs 100 ms of looper time and then checks for a started activity, so the
        // default 5000 ms gives up to 50 rounds and next(200) just two.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var waited = 0L
        while (true) {
            idle()
            // An intent for another app (a store page, a share sheet) opens nothing here.
            app.nextStartedActivity?.let { if (it.component != null) return start(it) }
            waited += 100
            if (waited >= waitMillis) return null
        }
    }

    /** Follows started activities until one of the given type is on screen (at most [steps]). */
    fun <T : Activity> followTo(first: Activity, type: Class<T>, steps: Int = 10): T {
        var current = first
        repeat(steps) {
            // The first activity is returned as it is when it already has the wanted type.
            if (type.isInstance(current)) return type.cast(current)!!
            current = next() ?: error("${current.javaClass.simpleName} started no activity")
        }
        return type.cast(current) ?: error("did not reach ${type.simpleName}")
    }

    /** Clicks the view with the given id name (as in the layout) on the activity's screen. */
    fun click(activity: Activity, idName: String) {
        // getIdentifier gives 0 for an unknown name, and findViewById then finds nothing, which
        // raises the error below.
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        tap(activity.findViewById<View>(id) ?: error("no view '$idName' on ${activity.javaClass.simpleName}"))
        idle()
    }

    /**
     * Picks an item of the screen's toolbar menu as a user does: its icon in the toolbar, or, where
     * the toolbar has no room for it, its row in the overflow menu.
     */
    fun menu(activity: Activity, idName: String) {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        // find skips a view that is not VISIBLE together with everything under it, and returns the
        // first match, depth first.
        fun find(view: View, test: (View) -> Boolean): View? = when {
            view.visibility != View.VISIBLE -> null
            test(view) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
            else -> null
        }
        // The toolbar is the visible ActionMenuView whose menu holds the item, searched from the
        // window's decor view.
        fun bar() = find(activity.window.decorView) { it is ActionMenuView && it.menu.findItem(id) != null } as ActionMenuView?
        // (the items come a moment after the screen)
        repeat(30) { if (bar() == null) idle() }
        val bar = bar() ?: error("no menu item '$idName' on ${activity.javaClass.simpleName}")
        // An item shown as an icon has a view with the item's id; an item in the overflow has none
        // until its menu opens.
        val icon = activity.findViewById<View>(id)
        if (icon != null) {
            tap(icon)
        } else {
            tap(find(bar) { it.javaClass.simpleName == "OverflowMenuButton" } ?: error("no overflow menu"))
            val title = bar.menu.findItem(id).title.toString()
            // Windows are searched newest first, so the overflow's popup is looked at before the
            // activity under it.
            fun row() = WindowManagerGlobal.getInstance().windowViews.reversed()
                .firstNotNullOfOrNull { root -> find(root) { it is TextView && it.text.toString() == title } }
            // (the menu's window opens a moment after the tap)
            repeat(30) { if (row()?.isLaidOut != true) idle() }
            val row = row() ?: error("no row '$title' in the overflow menu")
            // A list row: a finger on it clicks the list's item.
            val item = generateSequence(row) { it.parent as? View }.first { it.parent is AbsListView }
            val list = item.parent as AbsListView
            check(item.isShown && item.width > 0 && item.height > 0 && item.getGlobalVisibleRect(Rect())) { "the row '$title' does not show" }
            // The item is clicked through the list with its position and id, as a finger on the
            // row would.
            list.performItemClick(item, list.getPositionForView(item), list.getItemIdAtPosition(list.getPositionForView(item)))
        }
        idle()
    }

    /** Opens a tab of the main screen's bottom menu as a user taps it (its item's id name, as in the menu). */
    fun tab(activity: Activity, idName: String) {
        // The tab is looked up inside the bottom_menu view, so a view with the same id elsewhere
        // is not used.
        val menu = activity.findViewById<View>(activity.resources.getIdentifier("bottom_menu", "id", activity.packageName))
        tap(menu.findViewById(activity.resources.getIdentifier(idName, "id", activity.packageName)) ?: error("no tab '$idName'"))
        idle()
    }

    /**
     * Taps [view] as a user does: only a view that is shown, enabled and not transparent, has a size
     * once laid out, lies on the screen (after its scrolling parents bring it into view) and is not
     * covered by another that would take the touch can be tapped. A control that fades in or is enabled a moment later (the paywall's close) is waited for.
     */
    fun tap(view: View) {
        // The product of the alphas of the view and all its parents; any fully transparent
        // ancestor makes it 0.
        fun opacity() = generateSequence(view) { it.parent as? View }.fold(1f) { alpha, v -> alpha * v.alpha }
        // A view waiting for layout is not ready, since its size and place may still change.
        fun ready() = view.isShown && view.isEnabled && opacity() > 0f && !view.isLayoutRequested
        // The looper runs only while the view is not ready, so a tap queued behind another (the
        // theme sheet's confirm) finds the screen as the user left it.
        repeat(30) { if (!ready()) idle() }
        // Names the view in failure messages by its id's entry name, or by its class when it has
        // no id.
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
        check(view.isShown) { "'$name' is not shown" }
        check(view.isEnabled && opacity() > 0f) { "'$name' is disabled or transparent" }
        // getGlobalVisibleRect is false when no part shows on screen, and the scrolling parents
        // are then asked to bring the view in.
        if (!view.getGlobalVisibleRect(Rect())) {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            idle()
        }
        // A bottom sheet's lower rows show once the user drags the sheet up.
        if (!view.getGlobalVisibleRect(Rect())) generateSequence(view.parent) { it.parent }
            .firstNotNullOfOrNull { ((it as? View)?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*> }
            ?.let { it.state = BottomSheetBehavior.STATE_EXPANDED; idle(500) }
        check(view.width > 0 && view.height > 0) { "'$name' measures ${view.width} x ${view.height}" }
        // seen is the part of the view that shows, in window coordinates; its centre is where the
        // finger goes.
        val seen = Rect().also { check(view.getGlobalVisibleRect(it)) { "'$name' lies off the screen" } }
        fun hit() = touched(view.rootView, seen.centerX(), seen.centerY())
        // The tap reaches the view when the topmost clickable view under the centre is the view or
        // one of its children, or when nothing clickable lies there.
        fun reached() = hit().let { hit -> hit == null || generateSequence(hit) { it.parent as? View }.any { it === view } }
        if (!reached()) {
            // Under a floating button: the user scrolls the view up, clear of it.
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height + view.rootView.height / 3), true)
            idle()
            // seen is updated to the new place, so hit() tests the new centre.
            view.getGlobalVisibleRect(seen)
        }
        check(reached()) { "'$name' is covered by ${hit()?.javaClass?.simpleName}" }
        // Once every check passes the click is made directly, without sending touches.
        view.performClick()
    }

    /**
     * Closes the help that the first main screen lays over everything (a tap target around the
     * camera button) as its user does: a finger on the button it points at.
     */
    fun closeHelp(main: Activity) {
        val fab = main.findViewById<View>(main.resources.getIdentifier("fabBtn", "id", main.packageName))
        val seen = Rect()
        // Covered while the button shows and another view is the topmost clickable one at its
        // centre.
        fun covered() = fab.getGlobalVisibleRect(seen) && touched(fab.rootView, seen.centerX(), seen.centerY()) !== fab
        // (it takes a tap once it has grown, and fades out before it goes)
        repeat(10) {
            // Each round runs half a second, up to 10 rounds or 5 seconds, and returns as soon as
            // the button is no longer covered.
            idle(500)
            if (!covered()) return
            // The touch goes through the window, so the overlay lying on top is the one that takes
            // it.
            touch(fab)
        }
    }

    /** A finger put down on the middle of [view] and lifted, through its window: the touch goes where the screen sends it. */
    fun touch(view: View) {
        val seen = Rect().also { check(view.getGlobalVisibleRect(it)) { "${view.javaClass.simpleName} lies off the screen" } }
        // Both events share one down time and carry an event time 50 ms later.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Dispatched from the root view, so the usual touch dispatch picks the receiver rather
            // than the given view.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, action, seen.exactCenterX(), seen.exactCenterY(), 0))
        idle()
    }

    /** The view a finger at (x, y) of the window lands on: the topmost clickable one there, as touches are dispatched. */
    private fun touched(view: View, x: Int, y: Int): View? {
        val bounds = Rect()
        // A view that is not VISIBLE, lies off screen or does not contain the point takes no
        // touch, and neither do its children.
        if (view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(bounds) || !bounds.contains(x, y)) return null
        // Children are tried from the highest z first and, at equal z, from the last drawn, as
        // they are stacked on screen; the first that takes the touch wins.
        if (view is ViewGroup) (0 until view.childCount).map { view.getChildAt(it) }.withIndex()
            .sortedWith(compareBy({ -it.value.z }, { -it.index }))
            .firstNotNullOfOrNull { touched(it.value, x, y) }?.let { return it }
        // When no child takes the touch, the view takes it only if clickable or long-clickable.
        // Otherwise null lets the caller try the next sibling below.
        return view.takeIf { it.isClickable || it.isLongClickable }
    }

    /**
     * Presses the button a first-time user presses to move on (the onboarding's continue, the
     * paywall's close) until the program starts another screen; returns it, or null.
     */
    fun advance(activity: Activity, buttons: List<String> = ADVANCE_BUTTONS, presses: Int = 6): Activity? {
        // A pager keeps its neighbouring pages, with the same ids, beside the one on screen.
        fun onScreen(view: View, id: Int): View? = when {
            // Only a view that is shown and has a visible part on screen counts, so the pager's
            // hidden pages are skipped.
            !view.isShown || !view.getGlobalVisibleRect(Rect()) -> null
            view.id == id -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { onScreen(view.getChildAt(it), id) }
            else -> null
        }
        repeat(presses) {
            // Names are tried in list order, and a name with no resource gives id 0 and is
            // skipped. When no button is on screen, null is returned at once.
            val button = buttons.map { activity.resources.getIdentifier(it, "id", activity.packageName) }
                .firstNotNullOfOrNull { if (it == 0) null else onScreen(activity.window.decorView, it) } ?: return null
            tap(button)
            // After each press next waits up to 5 seconds for a new screen; an onboarding with
            // several pages takes several presses on the same activity.
            next()?.let { return it }
        }
        return null
    }

    /** Ids of the buttons that move a first start on: the paywall's close (first, as the paywall also shows a continue that buys), onboarding's continue. */
    val ADVANCE_BUTTONS = listOf("btnClose", "close", "ivClose", "continueBtn", "continue_btn")

    /** The texts a user sees on the activity's screen, in layout order. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            // A view that is not VISIBLE hides its whole subtree.
            if (view.visibility != View.VISIBLE) return
            // Blank texts are left out, and the order is depth first, parents before children.
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // Sizes below 1 are raised to 1, as Bitmap.createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Missing parent folders are made first.
        file.absoluteFile.parentFile?.mkdirs()
        // PNG is lossless, so the quality value 100 does not change the output.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
