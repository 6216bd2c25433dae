/*
 * Exercises the purchase screens under Robolectric: the paged, searchable purchase list, its brand
 * and type filter screen, the cart buttons on rows and on the detail screen, and the paged order
 * records with one order's detail. Each test logs in, opens screens from the intents the previous
 * screen started, and waits on adapter counts or toasts. Counts are written as 1 plus the data
 * rows. Pausing and resuming the list screen stands in for returning to it, which is when it
 * reloads. Cart contents and extra orders are read or created straight through the B2B API with
 * get.
 */
package com.example.michael.esims.purchase;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.example.michael.esims.AppTest;
import com.example.michael.esims.R;
import com.example.michael.esims.activity.CartActivity;
import com.example.michael.esims.activity.MainActivity;
import com.example.michael.esims.activity.OrderDetailActivity;
import com.example.michael.esims.activity.PurchaseActivity;
import com.example.michael.esims.activity.PurchaseDetailActivity;
import com.example.michael.esims.activity.PurchaseFilterActivity;
import com.example.michael.esims.utils.PreferenceUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PurchaseTest extends AppTest {

    /** Home → purchase list, its second page, a search by name, then a brand and type filter that narrows it, then its reset. */
    @Test
    public void browsePagesAndFilter() {
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_purchase).performClick();
        ActivityController<PurchaseActivity> pc = Robolectric.buildActivity(PurchaseActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        final RecyclerView list = pc.get().findViewById(R.id.xrc_purchase);
        // Page 1 has six rows and page 2 six more, giving 12. Searching for 管 then narrows the
        // list to three.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 6);
        loadMore(list);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 12);
        ((EditText) pc.get().findViewById(R.id.et_inv_name)).setText("管");
        pc.get().findViewById(R.id.iv_search_).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 3);

        pc.get().findViewById(R.id.ib_filter).performClick();
        // The list is paused as if the filter screen covered it. Resuming it after the save is
        // what brings the filtered reload.
        pc.pause();
        ActivityController<PurchaseFilterActivity> fc = Robolectric.buildActivity(PurchaseFilterActivity.class,
                shadowOf(pc.get()).getNextStartedActivity()).setup();
        final Spinner brand = fc.get().findViewById(R.id.sp_brand);
        final Spinner type = fc.get().findViewById(R.id.sp_type);
        // The type list is filled by a background reply, so the test waits until it holds its five
        // entries before choosing one.
        waitFor(() -> type.getAdapter() != null && type.getAdapter().getCount() == 5);
        brand.setSelection(2);  // 瑞达
        type.setSelection(2);   // 耗材
        // The condition is true at once, so this only lets pending work run, and the selections
        // are handled before the save.
        waitFor(() -> true);
        fc.get().findViewById(R.id.rl_save).performClick();
        assertTrue(fc.get().isFinishing());
        pc.resume();
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 1);  // name, brand and type together
        assertTrue(texts(laidOut(list)).contains("离心管1.5mL"));

        // a brand chosen, then 重置 and 确定: the whole list again
        ((EditText) pc.get().findViewById(R.id.et_inv_name)).setText("");
        // The name is cleared, so only the filter decides which rows come back.
        pc.get().findViewById(R.id.ib_filter).performClick();
        pc.pause();
        fc = Robolectric.buildActivity(PurchaseFilterActivity.class, shadowOf(pc.get()).getNextStartedActivity()).setup();
        final Spinner brand2 = fc.get().findViewById(R.id.sp_brand);
        waitFor(() -> brand2.getAdapter() != null && brand2.getAdapter().getCount() > 2);
        brand2.setSelection(2);
        waitFor(() -> true);
        fc.get().findViewById(R.id.rl_reset).performClick();
        // Reset returns the brand to position 0 but keeps all five loaded entries.
        assertEquals(0, brand2.getSelectedItemPosition());
        assertEquals(5, brand2.getAdapter().getCount());  // still there to choose from
        fc.get().findViewById(R.id.rl_save).performClick();
        // After reset and save, both stored ids are -1. The default of 0 passed here would show
        // instead if a key had not been written.
        assertEquals(Arrays.asList(-1, -1), Arrays.asList(PreferenceUtils.getPrefInt(pc.get(), "brandId", 0),
                PreferenceUtils.getPrefInt(pc.get(), "typeId", 0)));
        pc.resume();
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 6);
    }

    /** The filter's brand list refused: its message, and the loading dialog closes; left before the lists come: no harm. */
    @Test
    public void filterListsRefusedOrLeftEarly() {
        loggedIn();
        // The next reply, the brand list request made on setup, comes back as an error.
        failNext("error");
        Robolectric.buildActivity(PurchaseFilterActivity.class).setup();
        final Dialog loading = ShadowDialog.getLatestDialog();
        waitForToast("服务器繁忙，请稍后再试！");
        assertFalse(loading.isShowing());

        failNext("slow");
        // The screen is torn down while the slowed reply is still pending. The test passes as long
        // as nothing throws when that reply arrives.
        Robolectric.buildActivity(PurchaseFilterActivity.class).setup().pause().stop().destroy();
        settle(2500);  // the brand list's reply reaches the left screen
    }

    /** A row's cart button adds 1, the detail screen adds its chosen quantity, its cart icon opens the cart. */
    @Test
    public void addToCart() throws Exception {
        loggedIn();
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        final RecyclerView list = purchase.findViewById(R.id.xrc_purchase);
        // More than two child views must exist before children 1 and 2 are clicked below.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 6 && list.getChildCount() > 2);
        list.getChildAt(1).findViewById(R.id.ib_car_).performClick();
        waitForToast("加入购物车成功！");
        // Toasts are cleared, so the detail screen's success toast is a new one and not the row
        // button's.
        ShadowToast.reset();

        list.getChildAt(2).performClick();
        PurchaseDetailActivity detail = Robolectric.buildActivity(PurchaseDetailActivity.class,
                shadowOf(purchase).getNextStartedActivity()).setup().get();
        assertTrue(texts(detail.getWindow().getDecorView()).contains("总胆固醇测定试剂盒"));
        EditText num = detail.findViewById(R.id.et_num);
        num.setText("");  // an emptied quantity counts as 0
        // The quantity goes like this. Emptied, then −, gives 1, the floor. Emptied, then +, gives
        // 1. Then − stays at 1, two + give 3, and − gives 2, the amount added.
        detail.findViewById(R.id.et_minus).performClick();
        assertEquals("1", num.getText().toString());
        num.setText("");
        detail.findViewById(R.id.et_add).performClick();
        assertEquals("1", num.getText().toString());
        detail.findViewById(R.id.et_minus).performClick();  // stays 1
        detail.findViewById(R.id.et_add).performClick();
        detail.findViewById(R.id.et_add).performClick();
        detail.findViewById(R.id.et_minus).performClick();
        detail.findViewById(R.id.rl_shop_cart).performClick();
        waitForToast("加入购物车成功！");
        detail.findViewById(R.id.ib_car).performClick();
        assertEquals(CartActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // The cart is read back through the API. Message holds the rows as a JSON string, which is
        // parsed a second time.
        String rows = JsonParser.parseString(get("B2B/api/Cart.GetListCartInfoByUserID?userid=1"))
                .getAsJsonObject().get("Message").getAsString();
        // The rows are keyed by InvName, so a repeated name would keep only its last Num.
        Map<String, Double> cart = new HashMap<>();
        for (JsonElement row : JsonParser.parseString(rows).getAsJsonArray()) {
            cart.put(row.getAsJsonObject().get("InvName").getAsString(), row.getAsJsonObject().get("Num").getAsDouble());
        }
        Map<String, Double> expected = new HashMap<>();
        expected.put("血糖测定试剂盒", 1.0);
        expected.put("总胆固醇测定试剂盒", 2.0);
        // The row button added 1 and the detail screen added 2.
        assertEquals(expected, cart);
    }

    /** The purchase records page by page; an order's lines and address; back on the list, page 1 again. */
    @Test
    public void purchaseRecords() throws Exception {
        loggedIn();
        for (int m = 3; m <= 6; m++) {  // 4 orders more than the seed's 3: two pages
            get("B2B/api/Order.Create?userid=1&orderJson=" + URLEncoder.encode("[{\"MaterialID\":" + m + ",\"Num\":1}]", "UTF-8"));
        }
        ActivityController<PurchaseActivity> pc = Robolectric.buildActivity(PurchaseActivity.class).setup();
        pc.get().findViewById(R.id.ll_purchase_record).performClick();
        final RecyclerView list = pc.get().findViewById(R.id.xrc_purchase_r);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 6);
        failNext("drop");  // a failed page 2 is told, and asked for again by the next scroll
        loadMore(list);
        waitForToast("访问服务器失败！");
        loadMore(list);
        // Seven orders in all: six on page 1 and one on page 2.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 7);
        laidOut(list);
        // Clicks every laid-out row whose texts include this order number.
        for (int k = 0; k < list.getChildCount(); k++) {
            if (texts(list.getChildAt(k)).contains("PO202612160003")) {
                list.getChildAt(k).performClick();
            }
        }
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(pc.get()).getNextStartedActivity()).setup().get();
        final ListView lines = detail.findViewById(R.id.lv_p);
        // The adapter is set only when the order's reply arrives.
        waitFor(() -> lines.getAdapter() != null);
        laidOut(lines);
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.contains("收货人：刘芳") && shown.contains("地址：江苏省南京市玄武区北京东路8号门诊楼二层"));
        assertTrue(shown.contains("生化质控品（低值）") && shown.contains("生化复合校准品") && shown.contains("2"));

        // back from the detail the list reloads page 1 (not appended to the old rows) and pages on again
        pc.pause().resume();
        // Six again, not seven, shows that page 1 replaced the old rows.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 6);
        loadMore(list);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 7);

        // a failed pull-to-refresh is told, and the next pull works
        ShadowToast.reset();
        failNext("drop");
        ((XRecyclerView) list).refresh();
        waitForToast("访问服务器失败！");
        ((XRecyclerView) list).refresh();
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 6);
    }

    /** Lays the view out tall enough that every row exists. */
    public static View laidOut(View view) {
        // Raw ints used as measure specs carry mode bits of 0, which is UNSPECIFIED, so children
        // measure at their natural height. layout then fixes the 1000 by 4000 bounds.
        view.measure(1000, 4000);
        view.layout(0, 0, 1000, 4000);
        return view;
    }
}
