/*
 * Checks order approval: the main screen lists waiting orders, a clicked row opens
 * OrderAuditActivity, and agreeing or rejecting removes the order from the list after a resume.
 * The test then reads each order's status back from the server. A second test binds one
 * Gson-parsed item straight to XrcAuditAdapter. open finds a row by its order id, clicks it and
 * builds the started activity.
 */
package com.example.michael.esims.audit;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.michael.esims.AppTest;
import com.example.michael.esims.R;
import com.example.michael.esims.activity.MainActivity;
import com.example.michael.esims.activity.OrderAuditActivity;
import com.example.michael.esims.adapter.XrcAuditAdapter;
import com.example.michael.esims.protocol.GetAuditResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.example.michael.esims.purchase.PurchaseTest.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderAuditTest extends AppTest {

    /** The home list of waiting approvals; one order agreed, one rejected (a remark needed); both leave the list. */
    @Test
    public void agreeOneRejectOne() throws Exception {
        loggedIn();
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        final RecyclerView list = mc.get().findViewById(R.id.xrc_audit);
        // The adapter counts one item beyond the orders, so 1 + 2 means two waiting orders.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 2);
        List<String> shown = texts(laidOut(list));
        // UpdateTime is shown with a space in place of the T and without milliseconds, as the
        // second test's input shows.
        assertTrue(shown.contains("2026-12-16 15:40:00") && shown.contains("2026-12-15 09:05:12"));

        OrderAuditActivity audit = open(mc, list, "PO202612160003");
        final TextView total = audit.findViewById(R.id.tv_total_num);
        // The order details load asynchronously; 4 is the total quantity and 3 the number of
        // materials.
        waitFor(() -> total.getText().toString().equals("4"));
        assertEquals("3", ((TextView) audit.findViewById(R.id.tv_material_num)).getText().toString());
        audit.findViewById(R.id.rl_agree).performClick();
        waitForToast("审批通过！");
        assertTrue(audit.isFinishing());
        // Resuming the main screen reloads the waiting list, which drops to one order.
        mc.pause().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 1);

        audit = open(mc, list, "PO202612150002");
        // Rejecting with an empty remark is refused; the same click succeeds once a remark is
        // filled in.
        audit.findViewById(R.id.rl_disagree).performClick();
        waitForToast("请填写拒绝理由!");
        ((EditText) audit.findViewById(R.id.et_remark)).setText("数量有误");
        audit.findViewById(R.id.rl_disagree).performClick();
        waitForToast("已驳回！");
        assertTrue(audit.isFinishing());
        mc.pause().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        Map<String, Integer> status = new HashMap<>();
        String orders = get("B2B/api/Order.GetOrderList?pageIndex=1&pageSize=10");
        // The order array is nested under Message twice.
        for (JsonElement o : JsonParser.parseString(orders).getAsJsonObject().getAsJsonObject("Message").getAsJsonArray("Message")) {
            status.put(o.getAsJsonObject().get("OrderID").getAsString(), o.getAsJsonObject().get("OrderStatus").getAsInt());
        }
        assertEquals(1, (int) status.get("PO202612160003"));  // agreed
        assertEquals(2, (int) status.get("PO202612150002"));  // rejected
    }

    /** A waiting approval whose title has no "：" shows the title whole. */
    @Test
    public void titleWithoutColonShowsWhole() {
        // The title has no full-width colon, so nothing is split off and the whole title is
        // expected on screen.
        GetAuditResponse.MessageBean.Msg item = new Gson().fromJson(
                "{\"ApprovalTitle\":\"订单审批\",\"UpdateTime\":\"2026-12-16T15:40:00.000\"}", GetAuditResponse.MessageBean.Msg.class);
        RecyclerView list = new RecyclerView(context());
        list.setLayoutManager(new LinearLayoutManager(context()));
        list.setAdapter(new XrcAuditAdapter(context(), Arrays.asList(item)));
        assertTrue(texts(laidOut(list)).containsAll(Arrays.asList("订单审批", "2026-12-16 15:40:00")));
    }

    /** Clicks the list's row of this order and starts the activity it asks for. */
    private static OrderAuditActivity open(ActivityController<MainActivity> mc, RecyclerView list, String orderId) {
        // laidOut (from PurchaseTest) creates the row views; every row whose texts contain the id
        // is clicked.
        laidOut(list);
        for (int k = 0; k < list.getChildCount(); k++) {
            if (texts(list.getChildAt(k)).contains(orderId)) {
                list.getChildAt(k).performClick();
            }
        }
        // Clearing earlier toasts ensures that later toast waits see only toasts from the new
        // audit screen.
        ShadowToast.reset();
        return Robolectric.buildActivity(OrderAuditActivity.class, shadowOf(mc.get()).getNextStartedActivity()).setup().get();
    }
}
