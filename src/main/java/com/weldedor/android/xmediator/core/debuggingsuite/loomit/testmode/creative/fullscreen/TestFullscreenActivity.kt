/*
 * Displays a fullscreen test creative and reports show, impression, click and dismissal to
 * listeners that are handed over through a process-wide registry. newTestFullscreenActivity stores
 * the listeners in TestFullscreenListenerRegistry under a fresh session id and puts that id, the
 * develop-mode flag and a has-reward flag into the Intent. onCreate reads those extras back, looks
 * up the listeners, and registers itself so that finishActivity can close it by id. The first
 * onStart posts onShowed and then onNetworkImpression, the close and skip buttons report
 * onDismissed and finish, and onDestroy removes both registry entries and clears the fields.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.fullscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.rewarded.RewardListener
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.TestLoadParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Test mode fullscreen activity.
 *
 * Features:
 * - Shows close button (hidden in DEVELOP_MODE)
 * - Shows skip button when a reward listener is set
 * - Fires onShow events with small delay
 */
internal class TestFullscreenActivity : Activity() {

    /**
     * Set from the registry in onCreate and nulled in onDestroy, so any callback fired after
     * destruction finds null and does nothing.
     */
    private var showListener: AdapterShowListener? = null
    private var rewardListener: RewardListener? = null
    /**
     * Keys both registry maps, and onDestroy uses it to remove the entries.
     */
    private var sessionId: String? = null
    /**
     * When true, the close and skip buttons are hidden and onStart fires no show or impression
     * callbacks.
     */
    private var developMode: Boolean = false
    // Set by the first onStart, so a return from the background reports no second show.
    private var showReported = false

    /**
     * Runs on a background dispatcher and is cancelled in onDestroy, which also stops a show
     * sequence that is still waiting.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    private var closeJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sessionId = intent.getStringExtra(EXTRA_SESSION_ID)
        developMode = intent.getBooleanExtra(EXTRA_DEVELOP_MODE, false)
        val hasRewardListener = intent.getBooleanExtra(EXTRA_HAS_REWARD_LISTENER, false)

        // A missing extra and an unknown id both give null here, for example when the process was
        // recreated and the in-memory registry is empty.
        val sessionData = sessionId?.let { id -> TestFullscreenListenerRegistry.get(id) }
        if (sessionData == null) {
            // If no session data found, finish immediately
            finish()
            // Returning here skips layout and listener setup; sessionId is already set, so
            // onDestroy still removes any entries under that id.
            return
        }
        showListener = sessionData.showListener
        rewardListener = sessionData.rewardListener
        // Register this activity for finish access
        sessionId?.let { id ->
            TestFullscreenListenerRegistry.ActivityRegistry.register(id, this)
        }

        // Hide action bar
        actionBar?.hide()

        // Hide system UI (immersive mode)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30+ the bars are hidden through WindowInsetsController; a swipe shows them
            // only briefly before they hide again.
            window.insetsController?.apply {
                systemBarsBehavior = android.view.WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            }
        } else {
            // Older APIs use the flag form instead: IMMERSIVE_STICKY gives the same swipe-to-peek
            // behavior, and the LAYOUT flags keep content laid out as if the bars were hidden so
            // it does not shift.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
        }

        // Inflate test mode layout
        setContentView(R.layout.com_weldedor_layout_activity_test_fullscreen)

        // Setup click listeners
        findViewById<View>(R.id.com_weldedor_test_mode_main).setOnClickListener {
            // Animate and notify click
            val animation = AlphaAnimation(1.0f, 0.3f).apply {
                // A 100 ms fade to 30% with one reverse repeat back to full opacity, so each tap
                // flashes for about 200 ms.
                duration = 100
                repeatCount = 1
                repeatMode = Animation.REVERSE
            }
            it.startAnimation(animation)
            // Every tap reports a click, so repeated taps report repeated clicks.
            showListener?.onClicked()
        }

        // The content view gets the same flash-and-click handler as the main view.
        findViewById<View>(R.id.com_weldedor_test_mode_content).setOnClickListener {
            // Animate and notify click
            val animation = AlphaAnimation(1.0f, 0.3f).apply {
                duration = 100
                repeatCount = 1
                repeatMode = Animation.REVERSE
            }
            it.startAnimation(animation)
            showListener?.onClicked()
        }

        val btnClose = findViewById<ImageButton>(R.id.com_weldedor_btn_close)
        val btnSkip = findViewById<Button>(R.id.com_weldedor_btn_skip)

        // In develop mode the activity has no on-screen exit, and finishActivity can still close
        // it by session id.
        if (developMode) {
            btnClose.visibility = View.GONE
            btnSkip.visibility = View.GONE
        } else {
            // The scope runs on Dispatchers.Default, so close() switches to the main thread for
            // the callback and finish.
            btnClose.setOnClickListener {
                // User closed - finish
                closeJob = scope.launch {
                    close()
                }
            }

            // Show skip button only when a reward listener is set
            btnSkip.visibility = if (hasRewardListener) View.VISIBLE else View.GONE
            // Click listeners already run on the main thread, so skip calls onDismissed and finish
            // directly; neither path makes a reward callback.
            btnSkip.setOnClickListener {
                // User skipped - notify dismissal and finish without reward
                showListener?.onDismissed()
                finish()
            }
        }

        // Animate logo
        val logoImage = findViewById<ImageView>(R.id.com_weldedor_logo_image)
        // Scales from 1.0 to 1.05 around the view's center (pivot 0.5, 0.5 relative to itself).
        val scaleAnimation = ScaleAnimation(
            1.0f,
            1.05f,
            1.0f,
            1.05f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            // 1500 ms each way, reversing forever, so one full pulse takes 3 s.
            duration = 1500
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        val alphaAnimation = AlphaAnimation(1.0f, 0.7f).apply {
            duration = 1500
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        // Passing true shares one interpolator, and because both animations have the same
        // duration, the pulse and the fade stay in step.
        val animationSet = AnimationSet(true).apply {
            addAnimation(scaleAnimation)
            addAnimation(alphaAnimation)
        }
        logoImage.startAnimation(animationSet)
    }

    // Notifies dismissal and finishes the activity on the main thread
    private suspend fun close() {
        // onDismissed is reported before finish, while showListener is still set; onDestroy nulls
        // it later.
        withContext(Dispatchers.Main) {
            showListener?.onDismissed()
            finish()
        }
    }

    override fun onDestroy() {
        closeJob?.cancel()
        // Cancelling the scope stops a show sequence still in its delays, so onShowed and
        // onNetworkImpression are not fired after destruction.
        scope.cancel()
        // Clear session data
        sessionId?.let { id ->
            TestFullscreenListenerRegistry.unregister(id)
            // Clearing both maps makes a later finishActivity for this id do nothing and drops the
            // registry's reference to this activity.
            TestFullscreenListenerRegistry.ActivityRegistry.unregister(id)
        }
        // Clear references to prevent memory leaks
        showListener = null
        rewardListener = null
        sessionId = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // Fire onShow after a small delay
        if (!developMode && !showReported) {
            showReported = true
            // The listeners are called on a Default dispatcher thread.
            scope.launch {
                // For example, onShowed comes about 50 ms after start and onNetworkImpression
                // about 100 ms after start.
                delay(50) // Small delay for test mode
                showListener?.onShowed()

                // Add slight delay before network impression for test mode
                delay(50)
                showListener?.onNetworkImpression()
            }
        }
    }

    /**
     * Reapplies exactly the same bar settings as onCreate, so the two blocks must be changed
     * together.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Re-hide system UI when window regains focus
        if (hasFocus) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.apply {
                    systemBarsBehavior = android.view.WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                }
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                    )
            }
        }
    }

    companion object {
        /**
         * The keys are private, so only newTestFullscreenActivity builds an intent that onCreate
         * can read; the session id's key is internal so that its starter can read the id back.
         */
        internal const val EXTRA_SESSION_ID = "com.weldedor.extra.SESSION_ID"
        private const val EXTRA_DEVELOP_MODE = "com.weldedor.extra.DEVELOP_MODE"
        private const val EXTRA_HAS_REWARD_LISTENER = "com.weldedor.extra.HAS_REWARD_LISTENER"

        internal fun newTestFullscreenActivity(
            context: Context,
            testLoadParams: TestLoadParams,
            listener: AdapterShowListener?,
            rewardListener: RewardListener? = null
        ): Intent {
            // Each call registers a new session, so two intents built from the same listeners get
            // different ids.
            val sessionId = TestFullscreenListenerRegistry.register(listener, rewardListener)
            return Intent(context, TestFullscreenActivity::class.java).apply {
                // NEW_TASK allows the intent to be started from a non-Activity context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(EXTRA_SESSION_ID, sessionId)
                putExtra(EXTRA_DEVELOP_MODE, testLoadParams.developMode)
                // Only a boolean goes into the Intent; the listener objects themselves reach the
                // activity through the registry by session id.
                putExtra(EXTRA_HAS_REWARD_LISTENER, rewardListener != null)
            }
        }

        // Internal method to finish activity by sessionId
        internal fun finishActivity(sessionId: String) {
            // Does nothing if the activity has not yet registered itself in onCreate or has
            // already been destroyed.
            TestFullscreenListenerRegistry.finishActivity(sessionId)
        }
    }
}
