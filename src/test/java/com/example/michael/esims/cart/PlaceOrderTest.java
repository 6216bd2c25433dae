/*
 * Checks checkout from CartActivity: the checked rows open ConfirmationOrderActivity, an address
 * is chosen in DeliveryAddressActivity, and placing the order leads to OrderedSuccessActivity. The
 * order is then looked up on the server by the number shown on the success screen. A second test
 * covers checkout with nothing checked, and an order the server refuses because its cart row was
 * removed meanwhile.
 */
package com.example.michael.esims.cart;

import android.widget.ListView;

import com.example.michael.esims.R;
import com.example.michael.esims.activity.CartActivity;
import com.example.michael.esims.activity.ConfirmationOrderActivity;
import com.example.michael.esims.activity.DeliveryAddressActivity;
import com.example.michael.esims.activity.OrderedSuccessActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The checked cart rows become an order at the chosen address. */
public class PlaceOrderTest extends CartAppTest {

    @Test
    public void placeOrder() {
        loggedIn();
        // Three materials are added and the first two rows checked: material 1 with 2 and material
        // 8 with 3, giving 2 rows and a total of 5.
        addToCart(1, 2, 8, 3, 9, 1);
        CartActivity cart = openCart(3);
        ListView rows = cart.findViewById(R.id.lv_cart);
        row(rows, 0).findViewById(R.id.cb_item_check).performClick();
        row(rows, 1).findViewById(R.id.cb_item_check).performClick();
        cart.findViewById(R.id.rl_balance).performClick();
        ActivityController<ConfirmationOrderActivity> oc = Robolectric.buildActivity(ConfirmationOrderActivity.class,
                shadowOf(cart).getNextStartedActivity()).setup();
        final ConfirmationOrderActivity order = oc.get();
        assertEquals(2, ((ListView) order.findViewById(R.id.lv_co)).getCount());
        assertEquals("2", text(order, R.id.tv_material_num));
        assertEquals("5", text(order, R.id.tv_total_num));

        // choose the second address
        order.findViewById(R.id.rl_add).performClick();
        // The order screen is paused while the address list is open, and its resume must show the
        // picked contact.
        oc.pause();
        DeliveryAddressActivity addresses = Robolectric.buildActivity(DeliveryAddressActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        final ListView list = addresses.findViewById(R.id.lv_delivery_address);
        waitFor(() -> list.getCount() == 2);
        row(list, 1).findViewById(R.id.ll_add).performClick();
        // Tapping a row picks that address and finishes the list screen.
        assertTrue(addresses.isFinishing());
        oc.resume();
        assertEquals("收货人：刘芳", text(order, R.id.tv_username));

        order.findViewById(R.id.rl_place_order).performClick();
        // no second order while the first is on its way
        assertFalse(order.findViewById(R.id.rl_place_order).isEnabled());
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        OrderedSuccessActivity done = Robolectric.buildActivity(OrderedSuccessActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        // Strips the label prefix to leave the bare order id.
        String orderId = text(done, R.id.tv_order).replace("单号：", "");
        JsonObject placed = null;
        // queryDetail=1 makes each order carry its OrderDetails lines.
        for (JsonElement o : api("Order.GetOrderList", "userid=1&queryDetail=1").getAsJsonObject("Message").getAsJsonArray("Message")) {
            if (o.getAsJsonObject().get("OrderID").getAsString().equals(orderId)) {
                placed = o.getAsJsonObject();
            }
        }
        assertEquals("刘芳", placed.get("ContactName").getAsString());
        JsonArray lines = placed.getAsJsonArray("OrderDetails");
        assertEquals(2, lines.size());
        assertEquals(1, lines.get(0).getAsJsonObject().get("MaterialID").getAsInt());
        // The second line's quantity of 3 is material 8's.
        assertEquals(3, lines.get(1).getAsJsonObject().get("Num").getAsInt());
        // The ordered rows leave the cart, and only the unchecked third row remains.
        assertEquals(1, cart().size());
    }

    /** Nothing checked gives its toast; rows gone from the cart meanwhile make Order.Create fail. */
    @Test
    public void emptyAndRefused() {
        loggedIn();
        addToCart(1, 2);
        // The order count before the attempt, compared again at the end.
        int orders = api("Order.GetOrderList", "userid=1").get("Total").getAsInt();
        CartActivity cart = openCart(1);
        cart.findViewById(R.id.rl_balance).performClick();
        // With nothing checked, the toast shows at once and no screen starts.
        assertTrue(ShadowToast.showedToast("请选择物料！"));
        assertNull(shadowOf(cart).getNextStartedActivity());

        row((ListView) cart.findViewById(R.id.lv_cart), 0).findViewById(R.id.cb_item_check).performClick();
        cart.findViewById(R.id.rl_balance).performClick();
        final ConfirmationOrderActivity order = Robolectric.buildActivity(ConfirmationOrderActivity.class,
                shadowOf(cart).getNextStartedActivity()).setup().get();
        // No address has been chosen yet, so the placeholder text is shown.
        assertEquals("请点击选择地址", text(order, R.id.tv_username));
        // Removes the only cart row through Cart.BatchRemove, sending a URL-encoded JSON array
        // holding its CartID.
        api("Cart.BatchRemove", "userid=1&CartListJson=%5B%7B%22CartID%22%3A%22"
                + cart().get(0).getAsJsonObject().get("CartID").getAsString() + "%22%7D%5D");
        order.findViewById(R.id.rl_place_order).performClick();
        waitForToast("创建订单失败！");
        // After the failure the button is enabled again, no screen starts, and the order count is
        // unchanged.
        assertTrue(order.findViewById(R.id.rl_place_order).isEnabled());
        assertNull(shadowOf(order).getNextStartedActivity());
        assertEquals(orders, api("Order.GetOrderList", "userid=1").get("Total").getAsInt());
    }
}
