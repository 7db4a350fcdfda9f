/*
 * Walks the app on a phone-sized screen under Robolectric by simulated touches, saving a PNG of
 * each screen it reaches. The route runs from the splash screen through login, the home tiles,
 * every drawer entry, the settings pages, one order and two themes. look draws a screen and prints
 * its view tree; check notes controls that are 0 px or clipped. tap finds the ancestor that
 * handles clicks, wraps its listener to learn whether the dispatched touch arrived, and notes a
 * fault if not. The static fault list is shared by every helper, and the single test only asserts
 * on it at the very end.
 */
package com.garrotra.epos_2021;

import static com.garrotra.epos_2021.StartTest.await;
import static com.garrotra.epos_2021.StartTest.launch;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrotra.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The screens on a phone of 360 x 740 dp, walked by touch from the start; each screen's picture goes to target/phone-screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreenTest {

    /**
     * Numbers the pictures in walk order; it is incremented before use, so the first file is 01.
     */
    private static int shots;
    /**
     * Filled by check and tap and asserted only at the end, so one fault never stops the walk.
     */
    private static final List<String> faults = new ArrayList<>();

    /** Lays the screen out, keeps its picture, prints each view's place and size and notes a control that is 0 px or off the screen. */
    static void look(String name, View root) throws Exception {
        // Runs 200 ms of main-looper time so posted layout and loading work finish before the
        // screen is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // A root that was never laid out has zero size, and createBitmap rejects that, so the size
        // is held to at least 1 x 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/phone-screens");
        dir.mkdirs();
        // The third shot named "home" becomes 03-home.png, so file order follows the walk.
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shots, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + name + " " + root.getWidth() + "x" + root.getHeight());
        // Remembers the list size so only the faults this screen adds are printed.
        int before = faults.size();
        check(root, false, "");
        System.out.println("Faults of " + name + ": " + faults.subList(before, faults.size()));
    }

    /**
     * Recursive. scrolls is true once any ancestor scrolls, because children of a scroller may lie
     * outside the screen without fault; the 0 px rule still holds for them.
     */
    private static void check(View view, boolean scrolls, String indent) {
        // Views that are invisible or gone are skipped, along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect seen = new Rect();
        // getGlobalVisibleRect returns false when no part is visible; seen holds the clipped
        // visible part.
        boolean shown = view.getGlobalVisibleRect(seen);
        String text = view instanceof TextView ? "\"" + ((TextView) view).getText() + "\"" : "";
        // The top byte of a resource id is its package; 0 there means the id does not come from
        // resources, and getResourceEntryName would throw for it.
        String id = view.getId() != View.NO_ID && view.getId() >>> 24 != 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + " " + text + " [" + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight() + "]" + (shown ? "" : " HIDDEN"));
        // && binds before ||, so a control is anything clickable, any EditText, or a TextView
        // whose text is not empty.
        boolean control = view.isClickable() || view instanceof EditText || view instanceof TextView && ((TextView) view).getText().length() > 0;
        // The 0 px test comes first and the else-if follows it, so a view gets at most one fault.
        // Outside a scroller, a control counts as off the screen when none of it is visible or
        // when its visible part is narrower or shorter than the view.
        if (control && (view.getWidth() == 0 || view.getHeight() == 0)) faults.add(id + text + " is 0 px");
        else if (control && !scrolls && (!shown || seen.width() < view.getWidth() || seen.height() < view.getHeight())) faults.add(id + text + " off the screen");
        boolean scroller = view instanceof ScrollView || view instanceof HorizontalScrollView || view instanceof NestedScrollView
                || view instanceof RecyclerView || view instanceof ViewPager || view instanceof AbsListView;
        if (view instanceof ViewGroup) {
            // The flag is passed on as scrolls || scroller, so it stays set for the whole subtree
            // below a scroller.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) check(((ViewGroup) view).getChildAt(i), scrolls || scroller, indent + "  ");
        }
    }

    /** Touches the view's middle on its window, as a finger does, and checks that the touch clicked it. */
    static void tap(View view) {
        // The touch may land on this view while a parent, such as a list row, holds the listener,
        // so the search climbs to the first ancestor that has one. If none has one, the search
        // stops at the root and listener is null.
        View clicked = view;
        while (!clicked.hasOnClickListeners() && clicked.getParent() instanceof View) clicked = (View) clicked.getParent();
        // The current listener is read from the shadow so the wrapper can still call it.
        View.OnClickListener listener = shadowOf(clicked).getOnClickListener();
        boolean[] reached = {false};
        // The wrapper stays installed after the tap; a later tap wraps it again, and each wrapper
        // calls the previous one in turn.
        clicked.setOnClickListener(v -> { reached[0] = true; if (listener != null) listener.onClick(v); });
        View root = view.getRootView();
        // Bringing the view onto the screen first keeps the computed touch point inside the
        // window.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true); // scrolled to, as a finger does
        // Lets the scroll settle before the view's location is read.
        frames(root);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A view at 40,600 that is 100 x 48 px gets its touch at 90,624.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a click; the last argument is the
        // meta state.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        frames(root);
        // An EditText that took focus counts as reached even when nothing listens for clicks on
        // it.
        if (!(reached[0] || view instanceof EditText && view.hasFocus())) faults.add("the touch at " + x + "," + y + " did not reach " + view);
    }

    /** Half a second of frames drawn, as the screen does: animations such as the drawer's move on at each. */
    static void frames(View root) {
        // Drawing is done only to step animations along, so a 1 x 1 canvas is enough and the
        // picture is thrown away.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 20 frames of 25 ms each make the half second.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            root.draw(canvas);
        }
    }

    /** The dialog that the touch opened, once what it loads is in (not the "Please wait..." one). */
    static Dialog dialog() throws Exception {
        return await(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Searches from the most recently shown dialog backwards, so the newest matching
            // dialog wins.
            for (int i = shown.size() - 1; i >= 0; i--) {
                Dialog dialog = shown.get(i);
                // A dialog still showing the loading text is passed over; returning null means
                // nothing matched yet.
                if (dialog.isShowing() && withText(dialog.getWindow().getDecorView(), "Please wait...") == null) return dialog;
            }
            return null;
        });
    }

    /**
     * Depth-first in child order, returning the first exact match; isShown also requires every
     * ancestor to be visible.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Takes the next started-activity intent from the shadow's queue, starts it, and records its
     * picture under the class name.
     */
    static Activity next(Activity from) throws Exception {
        Intent intent = await(() -> shadowOf(from).getNextStartedActivity());
        Activity activity = show(intent);
        look(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    /** The activity that the intent starts, resumed and shown on the screen. */
    @SuppressWarnings("unchecked")
    static Activity show(Intent intent) throws Exception {
        // The intent must name its component, since the class is loaded from that name; setup
        // drives the lifecycle through resume.
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().visible().get();
    }

    /** The menu's "Change theme", then the theme: the home screen that starts in it. */
    static Activity changeTheme(Activity home, String theme) throws Exception {
        // Opens the drawer so the menu rows get bound.
        tap(home.findViewById(R.id.cvDrawer));
        RecyclerView menu = home.findViewById(R.id.rvLeftMenu);
        // Rows exist only once bound, so the menu scrolls one position further after each miss
        // until the entry appears.
        for (int i = 0; withText(menu, "Change theme") == null; ) {
            menu.scrollToPosition(++i);
            frames(home.getWindow().getDecorView());
        }
        tap(withText(menu, "Change theme"));
        tap(withText(dialog().getWindow().getDecorView(), theme));
        // Picking a theme starts a new home activity, which is taken from the queue and returned.
        return next(home);
    }

    /** Each page of the settings menu, and each of the restaurant management's pages. */
    static void settingsPages(Activity settings) throws Exception {
        View screen = settings.getWindow().getDecorView();
        RecyclerView menu = settings.findViewById(R.id.rvSettings);
        List<String> names = new ArrayList<>();
        // Names are read from the rows bound at this moment, before any tap changes the screen.
        for (int i = 0; i < menu.getChildCount(); i++) names.add(((TextView) menu.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        for (String name : names) {
            tap(withText(menu, name));
            look(name, screen);
        }
        // pages and inner are parallel arrays; an empty inner entry means only the page itself is
        // shot.
        int[] pages = {R.id.llOpeningHours, R.id.llOrderOptions, R.id.llDineinOptions, R.id.llOffers, R.id.llReservationOptions};
        String[][] inner = {{"Delivery hours"}, {"Delivery fees", "Order requirements"}, {}, {"Discount codes", "Auto discounts"}, {}};
        for (int p = 0; p < pages.length; p++) {
            // i = -1 shoots the page itself. For llOrderOptions the loop runs three passes: the
            // page, then "Delivery fees", then "Order requirements".
            for (int i = -1; i < inner[p].length; i++) {
                // Reopens the first menu entry on every pass so the page buttons are on screen
                // again.
                tap(withText(menu, names.get(0)));
                tap(settings.findViewById(pages[p]));
                if (i >= 0) tap(withText(screen, inner[p][i]));
                // Page shots are named by the entry name of the page's resource id.
                look(i >= 0 ? inner[p][i] : settings.getResources().getResourceEntryName(pages[p]), screen);
            }
        }
    }

    /**
     * The one test: every step goes through tap, and it fails only when the shared fault list is
     * not empty.
     */
    @Test
    public void walkFromTheStartByTouch() throws Exception {
        Activity splash = launch();
        look("SplashActivity", splash.getWindow().getDecorView());
        // The screen after the splash holds the email login.
        Activity admin = next(splash);
        tap(admin.findViewById(R.id.etEmail));
        ((EditText) admin.findViewById(R.id.etEmail)).setText("admin@garrotra.test");
        ((EditText) admin.findViewById(R.id.etPassword)).setText("admin123");
        tap(admin.findViewById(R.id.btn_login));
        // The login opens a device-registration dialog.
        Dialog register = await(ShadowDialog::getLatestDialog);
        look("register", register.getWindow().getDecorView());
        ((EditText) register.findViewById(R.id.etDeviceName)).setText("Till 1");
        tap(register.findViewById(R.id.btnSubmit));
        // Two activities further on comes the staff login.
        Activity login = next(next(admin));
        tap(withText(login.getWindow().getDecorView(), "maria"));
        // Enters four digits on the keypad as the PIN.
        for (int key : new int[]{R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4}) tap(login.findViewById(key));
        tap(login.findViewById(R.id.btnSubmit));
        Activity home = OrderFlowTest.withSocketService(next(login));
        View decor = home.getWindow().getDecorView();
        // Waits until the "Tables" tile is drawn, which shows that the home screen has loaded.
        await(() -> withText(decor, "Tables"));
        look("home", decor);
        // Each row names a home tile and, optionally, something to open inside it.
        String[][] tiles = {{"Waiting"}, {"Collection"}, {"Delivery"}, {"Tables", "4"}, {"Order history"}, {"Reservation", "Alice Brown"}, {"Reservation", "New reservation"}, {"Voucher", "New voucher"}};
        for (String[] tile : tiles) {
            tap(withText(decor, tile[0]));
            look(tile[0], decor);
            if (tile.length > 1) {
                tap(withText(decor, tile[1]));
                Dialog dialog = tile[1].startsWith("New") ? null : dialog(); // a table's dialog, a reservation's sheet; the others open a screen
                look(tile[1], dialog != null ? dialog.getWindow().getDecorView() : decor);
                // Dismissed so that a later dialog() cannot return it.
                if (dialog != null) dialog.dismiss();
            }
            // Returns to Home through the drawer so the next tile's text can be found.
            tap(home.findViewById(R.id.cvDrawer));
            tap(withText(home.findViewById(R.id.nav_view), "Home"));
        }
        RecyclerView menu = home.findViewById(R.id.rvLeftMenu);
        // Position 0 is Home, so it starts at 1.
        for (int i = 1; i < menu.getAdapter().getItemCount(); i++) { // each entry of the drawer but Home
            tap(home.findViewById(R.id.cvDrawer));
            // Scrolls and runs frames so the holder at i is bound;
            // findViewHolderForAdapterPosition would otherwise return null.
            menu.scrollToPosition(i);
            frames(decor);
            TextView entry = menu.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvName);
            String name = entry.getText().toString();
            // Logout is closed and skipped so the session stays open for the rest of the walk.
            if (name.equals("Logout")) {
                ((DrawerLayout) home.findViewById(R.id.drawer_layout)).closeDrawers();
                continue;
            }
            // Counted before the tap, so a larger count afterwards shows that the entry opened a
            // dialog.
            int dialogs = ShadowDialog.getShownDialogs().size();
            tap(entry);
            // An entry may start an activity, open a dialog, or change the home screen's content
            // in place.
            Intent started = shadowOf(home).getNextStartedActivity();
            if (started != null) {
                Activity screen = show(started);
                look(name, screen.getWindow().getDecorView());
                if (name.equals("Settings")) settingsPages(screen);
                // Finished so the next entry starts from home again.
                screen.finish();
            } else if (ShadowDialog.getShownDialogs().size() > dialogs) {
                Dialog dialog = dialog();
                look(name, dialog.getWindow().getDecorView());
                dialog.dismiss();
            } else {
                look(name, decor);
                // Map.of gives null for names not listed, and those get only the screen's own
                // picture.
                String inner = Map.of("Online orders", "an online order", "Reports", "Full Report", "Merchant", "View all transactions").get(name);
                if (inner != null) {
                    // For online orders the first order card is found by id; the other entries are
                    // found by text.
                    tap(await(() -> name.equals("Online orders") ? decor.findViewById(R.id.cvOrder) : withText(decor, inner)));
                    look(inner, ShadowDialog.getShownDialogs().size() > dialogs ? dialog().getWindow().getDecorView() : decor);
                    if (ShadowDialog.getShownDialogs().size() > dialogs) dialog().dismiss();
                }
            }
        }
        tap(home.findViewById(R.id.cvDrawer));
        tap(withText(home.findViewById(R.id.nav_view), "Home"));
        // New order first offers the order types, then a form for the customer's name.
        tap(home.findViewById(R.id.btnNewOrder));
        Dialog types = dialog();
        look("order types", types.getWindow().getDecorView());
        tap(withText(types.getWindow().getDecorView(), "Waiting"));
        Dialog newOrder = dialog();
        look("new order", newOrder.getWindow().getDecorView());
        tap(newOrder.findViewById(R.id.etName));
        ((EditText) newOrder.findViewById(R.id.etName)).setText("Wendy Wait");
        // Confirming the form starts the order screen.
        tap(newOrder.findViewById(R.id.btnConfirm));
        Activity order = next(home);
        View orderScreen = order.getWindow().getDecorView();
        // Tapping a product puts it in the cart.
        tap(await(() -> withText(orderScreen, "Soup of the Day")));
        look("cart", orderScreen);
        tap(order.findViewById(R.id.llProduct)); // the cart row opens its editor
        Dialog editor = dialog();
        look("cart item", editor.getWindow().getDecorView());
        tap(withText(editor.getWindow().getDecorView(), "Back"));
        // The first tap opens the order options and the second closes them again.
        tap(order.findViewById(R.id.btnOrderOptions));
        look("order options", orderScreen);
        tap(order.findViewById(R.id.btnOrderOptions));
        // Paying starts the review screen, where "Send order" opens a dialog.
        tap(order.findViewById(R.id.btnPay));
        Activity review = next(order);
        tap(await(() -> withText(review.getWindow().getDecorView(), "Send order")));
        look("send order", dialog().getWindow().getDecorView());

        // the home screen of theme 2 (tables above the orders), and back to theme 1 by the same entry
        Activity theme2 = changeTheme(home, "Theme2");
        // The floor label appears only once the theme 2 home screen has loaded its tables.
        await(() -> withText(theme2.getWindow().getDecorView(), "Ground Floor"));
        look("theme2", theme2.getWindow().getDecorView());
        changeTheme(theme2, "Theme1");
        // The message lists every fault noted during the walk.
        assertTrue(faults.toString(), faults.isEmpty());
    }
}
