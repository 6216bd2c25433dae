/*
 * Tests the cart both on MainActivity's cart tab and on CartActivity against the test server.
 * addToCart fills the admin's cart through the API; the tests then tap checkboxes, plus and minus,
 * the number keypad dialog and delete, and compare the on-screen totals with the rows cart() reads
 * back. tv_material_num counts checked rows and tv_all_num sums their quantities. For example,
 * with rows of 2 and 3 both checked, the totals read 2 and 5.
 */
package com.example.michael.esims.cart;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.example.michael.esims.R;
import com.example.michael.esims.activity.CartActivity;
import com.example.michael.esims.activity.MainActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cart (the main screen's tab and CartActivity). */
public class CartTest extends CartAppTest {

    /** Tab 1: the rows, check one and all, + and the number keypad, delete checked; totals follow. */
    @Test
    public void cartTab() {
        loggedIn();
        // Pairs of material id and quantity: material 1 with 2 and material 8 with 3.
        addToCart(1, 2, 8, 3);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cart_ll).performClick();
        // The tab's list exists only after its fragment has inflated, so the test waits for it
        // before reading it.
        waitFor(() -> main.findViewById(R.id.lv_cart) != null);
        final ListView list = main.findViewById(R.id.lv_cart);
        waitFor(() -> list.getCount() == 2);
        assertEquals(Arrays.asList("血糖测定试剂盒", "RG-1001", "2×50mL", "康华", "-", "2", "+"), texts(row(list, 0)));

        row(list, 0).findViewById(R.id.cb_item_check).performClick();
        // Checking row 0 alone gives 1 row and a quantity of 2; the server records the check
        // asynchronously.
        assertTotals(main, "1", "2");
        waitFor(() -> cart().get(0).getAsJsonObject().get("isChecked").getAsInt() == 1);

        // Plus raises row 0 from 2 to 3.
        row(list, 0).findViewById(R.id.et_add).performClick();
        waitFor(() -> "3".equals(text(main, R.id.tv_all_num)));

        // the keypad replaces 3 by 7: the stand-in gets +4
        EditText num = row(list, 0).findViewById(R.id.et_num);
        // Focusing the quantity field opens the keypad dialog; clearing the last digit and typing
        // 7 gives 7.
        num.requestFocus();
        final Dialog keys = ShadowDialog.getLatestDialog();
        keys.findViewById(R.id.number_clear_last).performClick();
        keys.findViewById(R.id.number_7).performClick();
        keys.findViewById(R.id.number_enter).performClick();
        waitFor(() -> !keys.isShowing());
        assertEquals("7", text(row(list, 0), R.id.et_num));
        assertTotals(main, "1", "7");
        assertEquals(7, cart().get(0).getAsJsonObject().get("Num").getAsInt());

        // Check-all adds row 1: 7 + 3 = 10 across 2 rows.
        main.findViewById(R.id.cb_choose_all).performClick();
        waitFor(() -> "10".equals(text(main, R.id.tv_all_num)));
        assertEquals("2", text(main, R.id.tv_material_num));
        assertEquals(1, cart().get(1).getAsJsonObject().get("isChecked").getAsInt());

        // Unchecking row 1 returns the totals to 1 row and 7, so only material 1 is deleted.
        row(list, 1).findViewById(R.id.cb_item_check).performClick();
        assertTotals(main, "1", "7");
        main.findViewById(R.id.ib_del).performClick();
        waitFor(() -> list.getCount() == 1);
        assertEquals("一次性采血针", text(row(list, 0), R.id.tv_inv_name));
        // The remaining row is unchecked, so both totals drop to 0.
        assertTotals(main, "0", "0");
        JsonArray left = cart();
        assertEquals(1, left.size());
        assertEquals(8, left.get(0).getAsJsonObject().get("MaterialID").getAsInt());
    }

    /** CartActivity: − stops at 1 (the stand-in refuses), an empty keypad entry and deleting nothing are refused. */
    @Test
    public void refusals() {
        loggedIn();
        // Row 0 starts at quantity 1 so that minus hits the floor, and row 1 starts at 3 so that
        // minus has room.
        addToCart(1, 1, 8, 3);
        CartActivity cart = openCart(2);
        final ListView list = cart.findViewById(R.id.lv_cart);

        row(list, 1).findViewById(R.id.et_minus).performClick();
        waitFor(() -> "2".equals(text(row(list, 1), R.id.et_num)));
        assertEquals(2, cart().get(1).getAsJsonObject().get("Num").getAsInt());
        // Minus at 1 is refused, and neither the screen nor the server falls below 1.
        row(list, 0).findViewById(R.id.et_minus).performClick();
        waitForToast("数量不能小于1！");
        assertEquals("1", text(row(list, 0), R.id.et_num));
        assertEquals(1, cart().get(0).getAsJsonObject().get("Num").getAsInt());

        row(list, 0).findViewById(R.id.et_num).requestFocus();
        Dialog keys = ShadowDialog.getLatestDialog();
        keys.findViewById(R.id.number_clear_last).performClick();
        keys.findViewById(R.id.number_enter).performClick();
        waitForToast("数量不能为空！");
        // An empty keypad entry is refused and the keypad stays open.
        assertTrue(keys.isShowing());

        // With nothing checked, delete is refused and both rows stay on screen and on the server.
        cart.findViewById(R.id.ib_del).performClick();
        waitForToast("请选择要删除的物料！");
        assertEquals(2, list.getCount());
        assertEquals(2, cart().size());
    }

    /** A failing cart list shows the server's message (tab and CartActivity); check-all then still works. */
    @Test
    public void failedListThenCheckAll() {
        loggedIn();
        addToCart(1, 2, 8, 3);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = c.get();
        // Lets the main screen's startup requests finish, so the failure armed next hits the cart
        // list request.
        settle(1000);
        failNext("error");
        main.findViewById(R.id.cart_ll).performClick();
        // The failed reply surfaces as the busy-server toast.
        waitForToast("服务器繁忙，请稍后再试！");
        // Check-all still reaches the server while the list is empty on screen.
        main.findViewById(R.id.cb_choose_all).performClick();
        settle(1000);
        assertEquals(1, cart().get(1).getAsJsonObject().get("isChecked").getAsInt());
        // Resuming reloads the list: 2 rows totalling 2 + 3 = 5.
        c.pause().resume();
        final ListView list = main.findViewById(R.id.lv_cart);
        waitFor(() -> list.getCount() == 2 && "5".equals(text(main, R.id.tv_all_num)));
        assertEquals("2", text(main, R.id.tv_material_num));

        // Clears the earlier toast so the wait below must see a new one from CartActivity.
        ShadowToast.reset();
        failNext("error");
        Robolectric.buildActivity(CartActivity.class).setup();
        waitForToast("服务器繁忙，请稍后再试！");
    }

    /**
     * Compares the checked-row count and the summed quantity shown on the screen.
     */
    private static void assertTotals(Activity screen, String rows, String quantity) {
        assertEquals(rows, text(screen, R.id.tv_material_num));
        assertEquals(quantity, text(screen, R.id.tv_all_num));
    }
}
