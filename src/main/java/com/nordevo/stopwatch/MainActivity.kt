/*
 * Runs the main screen: a toolbar, a view pager of pages, a bottom navigation bar whose taps pick
 * pages, and a badge view added to the third tab. onCreate builds the views, registers the
 * activity with the theme manager and the badge updater with the shared lap list, and picks the
 * starting page from intent extras or the saved "last_open_tab_index"; onDestroy removes both
 * registrations. onColorSchemeChanged repaints the window, toolbar, navigation bar and badge from
 * a ColorScheme. onResume and onPause drive the ticker, and onResume also drives the ads
 * controller's billing queries.
 */
package com.nordevo.stopwatch

import app.actions.ActionCallback
import app.actions.ActionClickListener
import actions.ToolbarInsetsListener
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import base.BaseActivity
import colors.ColorBlender
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.navigation.NavigationBarView
import databinding.BadgeBinding
import databinding.MainBinding
import delegate.BillingCallback
import flows.collectWithLifecycle
import data.StopwatchDependencies
import pager.PageChangeListener
import util.ResourceUtils
import services.AppPreferences
import services.AppServices
import theme.ColorSchemeListener
import theme.ColorScheme
import app.wiring.ActivityFactory
import app.wiring.AdsSettingsViewModel
import app.wiring.BadgeUpdater
import app.wiring.MainPagerAdapter

/** App.preferences holds the app's AppPreferences; this reads their SharedPreferences. */
private val Lazy<*>.prefs: SharedPreferences
    get() = (value as AppPreferences).prefs

class MainActivity : BaseActivity(), NavigationBarView.OnItemSelectedListener, ColorSchemeListener {

    /**
     * LazyThreadSafetyMode.NONE takes no lock, so the first read must not race across threads; all
     * reads here come from lifecycle and UI callbacks. The typed viewModel getter casts the value
     * on every read.
     */
    val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ActivityFactory(this, 1))

    val bindingLazy = lazy(LazyThreadSafetyMode.NONE, ActivityFactory(this, 0))

    private val viewModel: AdsSettingsViewModel
        get() = viewModelLazy.value as AdsSettingsViewModel

    /**
     * First read in onCreate's setContentView, which builds the binding; later reads return the
     * same instance.
     */
    val binding: MainBinding
        get() = bindingLazy.value as MainBinding

    /**
     * onCreate adds this same instance to the lap list's listeners and onDestroy removes it, so it
     * must not be swapped for a new object in between.
     */
    val badgeUpdater = BadgeUpdater(this)

    /**
     * Assigned in onCreate; onColorSchemeChanged reads it, so that method throws
     * UninitializedPropertyAccessException if it runs before the badge is inflated.
     */
    lateinit var badgeBinding: BadgeBinding

    override fun onColorSchemeChanged(colorScheme: ColorScheme) = with(binding) {
        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setBackgroundDrawable(ColorDrawable(colorScheme.backgroundColor))
        }
        with(toolbarBinding) {
            toolbar.setBackgroundColor(colorScheme.backgroundColor)
            title.setTextColor(colorScheme.textColor)
            // SRC_IN keeps the icon's shape (its alpha) and fills it with the text color; a menu
            // item without an icon is skipped by the safe call.
            toolbar.menu.findItem(R.id.help_item).icon?.setColorFilter(
                PorterDuffColorFilter(colorScheme.textColor, PorterDuff.Mode.SRC_IN)
            )
        }
        bottomNavigation.run {
            background = ColorDrawable(ColorBlender.blend(colorScheme.backgroundColor, 0.1f, Color.BLACK))
            itemIconTintList = ColorStateList.valueOf(colorScheme.textColor)
            itemTextColor = ColorStateList.valueOf(colorScheme.textColor)
        }
        badgeBinding.badgeView.run {
            setTextColor(colorScheme.textColor)
            // Tints the badge's background drawable with the window background, while its text
            // takes the text color.
            background.setColorFilter(
                PorterDuffColorFilter(colorScheme.backgroundColor, PorterDuff.Mode.SRC_IN)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is edge to edge before any content is
        // attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        with(binding.toolbarBinding) {
            ViewCompat.setOnApplyWindowInsetsListener(toolbar, ToolbarInsetsListener(13))
            toolbar.inflateMenu(R.menu.menu)
            toolbar.findViewById<View>(R.id.help_item).setOnClickListener(
                ActionClickListener(2, this@MainActivity)
            )
            val containerLayoutParams = container.layoutParams
            container.setGravity(Gravity.CENTER)
            container.layoutParams = containerLayoutParams
        }
        binding.bottomNavigation.setOnItemSelectedListener(this)
        binding.viewPager.adapter = MainPagerAdapter(this)
        binding.viewPager.registerOnPageChangeCallback(PageChangeListener(2, this))
        // Keeps pages up to five positions from the current one built instead of recreating them
        // as the user swipes.
        binding.viewPager.offscreenPageLimit = 5

        // Badge view attached to the third bottom navigation item.
        (binding.bottomNavigation.getChildAt(0) as BottomNavigationMenuView)
            .getChildAt(2)
            .let { it as BottomNavigationItemView }
            .run {
                // Inflated with attachToRoot false so the item view supplies layout params, then
                // added by hand as the item's last child.
                val badgeView = layoutInflater.inflate(R.layout.bottom_nav_item_view, this, false)
                addView(badgeView)
                badgeBinding = BadgeBinding(
                    (badgeView ?: throw NullPointerException("rootView")) as TextView
                )
                // The badge starts hidden; it only takes space once something makes it visible.
                badgeBinding.badgeView.visibility = View.GONE
                badgeBinding.badgeView.background = ResourceUtils.getDrawable(
                    this@MainActivity,
                    R.drawable.tab_item_badge
                )
            }
        (App.stopwatchDependencies.value as StopwatchDependencies).lapList.listeners.add(badgeUpdater)

        // Registered only after badgeBinding is assigned, because onColorSchemeChanged reads it.
        AppServices.themeManager().addListener(this)

        val intent = intent
        // The timer extra is tested first, so an intent with both extras opens page 3. Each branch
        // saves the new index with commit, which writes synchronously, so the read below sees it.
        when {
            intent.getBooleanExtra("open_timer_fragment", false) -> binding.viewPager.run {
                if (currentItem != 3) {
                    setCurrentItem(3, false)
                    App.preferences.prefs.edit().putInt("last_open_tab_index", 3).commit()
                }
            }
            intent.getBooleanExtra("open_alarms_fragment", false) -> binding.viewPager.run {
                if (currentItem != 4) {
                    setCurrentItem(4, false)
                    App.preferences.prefs.edit().putInt("last_open_tab_index", 4).commit()
                }
            }
        }
        binding.viewPager.run {
            // With no extras this restores the last page, default 0; for example a saved 2 moves a
            // fresh pager from 0 to 2. After an extra set page 4 and saved 4, the read gives 4 and
            // nothing moves.
            val lastTabIndex = App.preferences.prefs.getInt("last_open_tab_index", 0)
            if (currentItem != lastTabIndex) {
                setCurrentItem(lastTabIndex, false)
            }
        }

        viewModel.combinedState.collectWithLifecycle(this, ActionCallback(1, this))
    }

    /** A tab tap shows the tab's page; the items are in page order. */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val menu = binding.bottomNavigation.menu
        // The tapped item's menu position is the page index: the third item gives page 2. first
        // throws NoSuchElementException if the item is not in this menu; returning true lets the
        // bar mark the item selected.
        binding.viewPager.currentItem = (0 until menu.size()).first { menu.getItem(it) === item }
        return true
    }

    override fun onDestroy() {
        // Undoes onCreate's registrations so the theme manager and the app-wide lap list stop
        // calling into this destroyed activity.
        binding.ticker.destroy()
        AppServices.themeManager().removeListener(this)
        (App.stopwatchDependencies.value as StopwatchDependencies).lapList.listeners.remove(badgeUpdater)
        super.onDestroy()
    }

    /**
     * Uses the new intent parameter, because getIntent still returns the first one. Unlike
     * onCreate it scrolls with animation and does not reapply the saved index.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        binding.viewPager.run {
            when {
                intent.getBooleanExtra("open_timer_fragment", false) -> {
                    if (currentItem != 3) {
                        setCurrentItem(3, true)
                        App.preferences.prefs.edit().putInt("last_open_tab_index", 3).commit()
                    }
                }
                intent.getBooleanExtra("open_alarms_fragment", false) -> {
                    if (currentItem != 4) {
                        setCurrentItem(4, true)
                        App.preferences.prefs.edit().putInt("last_open_tab_index", 4).commit()
                    }
                }
            }
        }
    }

    override fun onPause() {
        // Paired with ticker.resume in onResume.
        binding.ticker.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.adsController.run {
            // The product details are loaded once and the purchases re-queried on each resume;
            // without a billing connection both wait for the callback.
            if (billing.isReady) {
                if (productDetails == null) {
                    load()
                }
                queryPurchases()
            } else {
                billing.startConnection(BillingCallback(11, this))
            }
        }
        binding.ticker.resume()
    }
}
