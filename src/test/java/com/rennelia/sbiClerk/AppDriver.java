package com.rennelia.sbiClerk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Uses the app as a person would: taps what shows a text, follows the screens that a tap opens,
 * goes back, and reads what the screen shows.
 */
class AppDriver {
    /**
     * A stack of open screens; its top is the one shown, and back pops it.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    AppDriver(Intent start) {
        open(start);
    }

    Activity activity() {
        return screens.peek().get();
    }

    /**
     * Taps the middle of the view on screen whose text is the given one, lets the app run for a
     * second, and opens the screen of this app that the tap started. Returns the started Intent.
     */
    Intent tap(String text) {
        View view = find(text);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates, matching the decor view the events are sent to.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // DOWN then UP at the same point and time, with no clock running between, is a plain tap
        // and never a long press.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            activity().getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
        return run(Duration.ofSeconds(1));
    }

    /**
     * The first view on screen whose text is the given one.
     */
    View find(String text) {
        // Texts are trimmed before comparing, and the first match in view-tree order wins.
        return shown(activity().getWindow().getDecorView(), new ArrayList<>()).stream()
                .filter(v -> ((TextView) v).getText().toString().trim().equals(text)).findFirst()
                .orElseThrow(() -> new AssertionError("nothing on screen shows " + text + ":\n" + screen()));
    }

    /**
     * Lets the app's clock run, then opens the screen of this app that it started, if any.
     */
    Intent run(Duration time) {
        settle(time);
        // Takes the Intent off Robolectric's queue, so one start is opened only once.
        Intent next = shadowOf(activity()).getNextStartedActivity();
        // An Intent without a component, such as a link, is only returned; activityClass needs a
        // component name.
        if (next != null && next.getComponent() != null) {
            open(next);
        }
        return next;
    }

    /**
     * Presses Back; where that closes the screen, the one below it comes back.
     */
    void back() {
        activity().onBackPressed();
        // Back may be used up without finishing, e.g. by a view; then the same screen stays on
        // top.
        if (activity().isFinishing()) {
            screens.pop().pause().stop().destroy();
            screens.peek().restart().resume();
        }
        settle(Duration.ofSeconds(1));
    }

    /**
     * Turns the device, so that the screen is made anew.
     */
    void rotate() {
        // Goes through destroy and create with saved state, as a configuration change does.
        screens.peek().recreate();
        settle(Duration.ofSeconds(1));
    }

    private void open(Intent intent) {
        ActivityController<? extends Activity> below = screens.peek();
        if (below != null) {
            below.pause().stop();
            // The screen below is kept for back unless it finished itself while starting the new
            // one.
            if (below.get().isFinishing()) {
                screens.pop().destroy();
            }
        }
        // setup() takes the screen through create, start, resume and visible, so it is laid out
        // before draw().
        screens.push(Robolectric.buildActivity(activityClass(intent), intent).setup());
        settle(Duration.ofSeconds(1));
    }

    /**
     * Lets the app run for the given time, then draws a frame, which ends the scrolls that it
     * started (a ViewPager moves its pages as it draws).
     */
    private void settle(Duration time) {
        // Advances the main looper's clock, so delayed tasks due within that time, such as a quiz
        // timer, run now.
        shadowOf(Looper.getMainLooper()).idleFor(time);
        draw();
    }

    /**
     * Draws the screen into a picture.
     */
    Bitmap draw() {
        View screen = activity().getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this needs a laid-out screen.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        return bitmap;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The component's class must be on the test classpath.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The texts on screen, in the order of the view tree, one a line.
     */
    String screen() {
        StringBuilder lines = new StringBuilder();
        for (View view : shown(activity().getWindow().getDecorView(), new ArrayList<>())) {
            // Casting is fine because shown collects only TextViews.
            lines.append(((TextView) view).getText().toString().trim()).append('\n');
        }
        return lines.toString();
    }

    private static List<View> shown(View view, List<View> found) {
        // Views clipped away entirely, such as pager pages off screen, give false here and are
        // left out with their children.
        if (view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            // Blank texts are skipped, so neither find nor screen sees empty labels.
            if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
                found.add(view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    shown(((ViewGroup) view).getChildAt(i), found);
                }
            }
        }
        return found;
    }
}
