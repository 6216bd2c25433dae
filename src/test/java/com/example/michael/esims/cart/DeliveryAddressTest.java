/*
 * Runs DeliveryAddressActivity against the admin's two addresses on the server. It moves the
 * default to the second address and checks DefaultFlag in the server's reply, then adds a third
 * address through EditDeliveryAddressActivity. The first save, with the street left empty, is
 * refused; the complete save finishes the editor. isDefault lays the list out and reads a row's
 * default checkbox.
 */
package com.example.michael.esims.cart;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.example.michael.esims.R;
import com.example.michael.esims.activity.DeliveryAddressActivity;
import com.example.michael.esims.activity.EditDeliveryAddressActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The delivery addresses: list, set the default, add one (an empty field refused). */
public class DeliveryAddressTest extends CartAppTest {

    @Test
    public void setDefaultAndAdd() {
        loggedIn();
        ActivityController<DeliveryAddressActivity> ac = Robolectric.buildActivity(DeliveryAddressActivity.class).setup();
        DeliveryAddressActivity addresses = ac.get();
        final ListView list = addresses.findViewById(R.id.lv_delivery_address);
        waitFor(() -> list.getCount() == 2);
        assertTrue(isDefault(list, 0));
        assertFalse(isDefault(list, 1));

        // Checking the second row's box unchecks the first, so only one address stays default.
        row(list, 1).findViewById(R.id.cb_set_default).performClick();
        waitFor(() -> !isDefault(list, 0));
        assertTrue(isDefault(list, 1));
        JsonArray stored = api("Company.GetUserAddress", "userid=1").getAsJsonObject("Message").getAsJsonArray("Message");
        assertEquals(0, stored.get(0).getAsJsonObject().get("DefaultFlag").getAsInt());
        assertEquals(1, stored.get(1).getAsJsonObject().get("DefaultFlag").getAsInt());

        addresses.findViewById(R.id.rl_next).performClick();
        // The list screen is paused while the editor is open; its resume reloads the list, which
        // then shows three rows.
        ac.pause();
        final EditDeliveryAddressActivity edit = Robolectric.buildActivity(EditDeliveryAddressActivity.class,
                shadowOf(addresses).getNextStartedActivity()).setup().get();
        type(edit, R.id.et_contact_name, "王芳");
        type(edit, R.id.et_contact_tel, "13700000000");
        type(edit, R.id.et_province, "江苏省");
        type(edit, R.id.et_city, "苏州市");
        type(edit, R.id.et_area, "姑苏区");
        edit.findViewById(R.id.rl_save).performClick();
        // The refusal is checked at once, without waiting, because the empty field is caught
        // before any request is sent.
        assertTrue(ShadowToast.showedToast("请填写完整的收货信息！"));
        assertFalse(edit.isFinishing());
        type(edit, R.id.et_address, "人民路1号");
        edit.findViewById(R.id.rl_save).performClick();
        waitFor(() -> edit.isFinishing());

        ac.resume();
        waitFor(() -> list.getCount() == 3);
        // The row joins province, city, area and street into one address line, and the new address
        // is not the default.
        assertEquals(Arrays.asList("收货人：王芳", "地址：江苏省苏州市姑苏区人民路1号", "联系电话：13700000000", "默认地址"),
                texts(row(list, 2)));
        assertFalse(isDefault(list, 2));
    }

    private static boolean isDefault(ListView list, int position) {
        return ((CheckBox) row(list, position).findViewById(R.id.cb_set_default)).isChecked();
    }

    private static void type(EditDeliveryAddressActivity edit, int id, String text) {
        ((EditText) edit.findViewById(id)).setText(text);
    }
}
