package com.example.michael.esims.cart;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.michael.esims.AppTest;
import com.example.michael.esims.R;
import com.example.michael.esims.activity.CartActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.io.IOException;

/** Helpers of the cart, order and address tests: the stand-in over HTTP, and laid-out list rows. */
abstract class CartAppTest extends AppTest {

    /** Calls an endpoint of the stand-in as another client would; answers the parsed reply. */
    static JsonObject api(String endpoint, String query) {
        try {
            return JsonParser.parseString(get("B2B/api/" + endpoint + "?" + query)).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Puts materials into the admin's cart: pairs of material id and quantity. */
    static void addToCart(int... idAndNum) {
        for (int k = 0; k < idAndNum.length; k += 2) {
            api("Cart.Add", "userid=1&materialId=" + idAndNum[k] + "&num=" + idAndNum[k + 1]);
        }
    }

    /** The admin's cart rows as the stand-in keeps them. */
    static JsonArray cart() {
        return JsonParser.parseString(api("Cart.GetListCartInfoByUserID", "userid=1").get("Message").getAsString())
                .getAsJsonArray();
    }

    /** Opens CartActivity and waits for its rows. */
    static CartActivity openCart(final int rows) {
        final CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        waitFor(() -> ((ListView) cart.findViewById(R.id.lv_cart)).getCount() == rows);
        return cart;
    }

    /** Lays the list out so that its rows exist, and answers the row at the position. */
    static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
