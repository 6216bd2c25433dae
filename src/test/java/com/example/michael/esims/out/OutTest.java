/*
 * Walks the stock-out flow under Robolectric. It covers the stock list, a barcode scan through
 * CaptureActivity fed a drawn Code 128 picture, and the out-detail list where rows are checked,
 * deleted and totalled. It ends with the confirm dialog that posts the out. Exported rows reach
 * the detail screen through the static OutDetailActivity.info list, which the @Before hook
 * empties. After an out, pausing and resuming the list screen reloads stock and log, so the new
 * quantities can be checked. The private helpers run pending main-thread work after clicks and
 * find dialog buttons by their text.
 */
package com.example.michael.esims.out;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.michael.esims.AppTest;
import com.example.michael.esims.R;
import com.example.michael.esims.activity.InRecordDetailActivity;
import com.example.michael.esims.activity.MainActivity;
import com.example.michael.esims.activity.OutActivity;
import com.example.michael.esims.activity.OutDetailActivity;
import com.example.michael.esims.zxing.android.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stock rows taken out (one found by a scanned code); the stock and its log. */
public class OutTest extends AppTest {

    @Before
    public void emptyOutList() {
        // info is static and outlives each activity, so rows exported by an earlier test would
        // otherwise show up in this test's detail list.
        OutDetailActivity.info.clear();
    }

    @Test
    public void scanAndTakeTwoRowsOut() {
        loggedIn();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_out).performClick();
        ActivityController<OutActivity> outCtl = Robolectric.buildActivity(OutActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        OutActivity out = outCtl.get();
        RecyclerView stock = out.findViewById(R.id.xrc_out);
        // The count is 1 plus the data rows: six stock rows on the first page.
        waitFor(() -> stock.getAdapter().getItemCount() == 1 + 6);
        assertEquals("批号：L20260101", row(stock, 1).get(2));
        export(stock, 1);
        assertEquals(OutDetailActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        export(stock, 2);
        // The second export's intent is read and dropped. Otherwise the later
        // getNextStartedActivity would return it instead of the third export's detail intent.
        shadowOf(out).getNextStartedActivity();

        out.findViewById(R.id.ib_s).performClick();
        // The scan button starts CaptureActivity for a result. That activity asks for a camera
        // picture, which is answered with a drawn barcode in the "data" extra. Its own result is
        // then handed back to the out screen.
        IntentForResult scan = shadowOf(out).getNextStartedActivityForResult();
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        IntentForResult camera = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(capture).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", barcode("HC-2001")));
        shadowOf(out).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // The scanned code narrows the stock list to its single matching row.
        waitFor(() -> stock.getAdapter().getItemCount() == 1 + 1);
        assertEquals("[一次性采血针, 编号：HC-2001, 批号：N20260301, 效期：2029-02-28, 库存：30, 规格：0.7mm×100支, 品牌：百安, 出库]",
                row(stock, 1).toString());
        export(stock, 1);

        OutDetailActivity detail = Robolectric.buildActivity(OutDetailActivity.class,
                shadowOf(out).getNextStartedActivity()).setup().get();
        ListView lines = detail.findViewById(R.id.lv_out_detail);
        // Three rows exported at quantity 1 each give three kinds and a total of three.
        assertEquals(Arrays.asList("3", "3"), totals(detail));
        TextView num = lines.getChildAt(0).findViewById(R.id.et_num);
        assertTrue(!num.isFocusable() && !num.isFocusableInTouchMode());  // only − and + change the quantity
        // Rows start checked, so clicking rows 0 and 2 unchecks them, leaving 1 kind and 1 unit.
        // Deleting the checked row 1 leaves the other two rows, both unchecked, at 0 and 0.
        click(lines, 0, R.id.cb_item_check);
        click(lines, 2, R.id.cb_item_check);
        assertEquals(Arrays.asList("1", "1"), totals(detail));
        detail.findViewById(R.id.rl_del).performClick();
        assertEquals(Arrays.asList("0", "0"), totals(detail));
        // Indices 1 and 4 are the first line's code and stock; indices 9 and 12 are the second
        // line's code and stock.
        assertEquals(Arrays.asList("RG-1001", "20", "HC-2001", "30"), pick(texts(lines), 1, 4, 9, 12));
        click(lines, 0, R.id.cb_item_check);
        assertEquals(Arrays.asList("1", "1"), totals(detail));
        detail.findViewById(R.id.cb_choose_all).performClick();
        click(lines, 0, R.id.et_add);
        click(lines, 1, R.id.et_minus);
        assertEquals(Arrays.asList("2", "3"), totals(detail));
        detail.findViewById(R.id.rl_out).performClick();
        // The out asks for confirmation, and find locates the dialog's confirm button by its text.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitForToast("出库成功！");
        assertEquals(0, lines.getCount());

        outCtl.pause().resume();
        RecyclerView log = out.findViewById(R.id.xrc_out_record);
        // HC-2001 had 30 in stock and one went out, leaving 29. The newest log row is that out.
        waitFor(() -> row(stock, 1).contains("库存：29") && row(log, 1).contains("一次性采血针"));
        assertEquals(Arrays.asList("血糖测定试剂盒", "2"), pick(row(log, 2), 0, 7));
        assertEquals(Arrays.asList("一次性采血针", "1"), pick(row(log, 1), 0, 7));
        ((EditText) out.findViewById(R.id.et_inv_code)).setText("RG-1001");
        out.findViewById(R.id.iv_search_).performClick();
        waitFor(() -> row(stock, 1).contains("库存：18") && row(stock, 2).contains("库存：12"));
    }

    @Test
    public void noCodeInThePictureAndAnOutRefused() {
        loggedIn();
        Activity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // A plain white picture holds no barcode. CaptureActivity must therefore toast, finish,
        // and return RESULT_CANCELED.
        Bitmap blank = Bitmap.createBitmap(300, 80, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        // The camera request that CaptureActivity started during setup is answered directly with
        // the blank picture.
        shadowOf(capture).receiveResult(shadowOf(capture).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("data", blank));
        waitForToast("未识别到条码，请重新扫描！");
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(capture).getResultCode());

        OutActivity out = Robolectric.buildActivity(OutActivity.class).setup().get();
        RecyclerView stock = out.findViewById(R.id.xrc_out);
        ((EditText) out.findViewById(R.id.et_inv_code)).setText("CA-4001");
        out.findViewById(R.id.iv_search_).performClick();
        waitFor(() -> stock.getAdapter().getItemCount() == 1 + 1 && row(stock, 1).contains("库存：3"));
        export(stock, 1);
        ActivityController<OutDetailActivity> detailCtl = Robolectric.buildActivity(OutDetailActivity.class,
                shadowOf(out).getNextStartedActivity()).setup();
        OutDetailActivity detail = detailCtl.get();
        ListView lines = detail.findViewById(R.id.lv_out_detail);
        // Starting from 1, three presses of + give a quantity of 4, one more than the stock of 3.
        for (int i = 0; i < 3; i++) {
            click(lines, 0, R.id.et_add);
        }
        detail.findViewById(R.id.rl_out).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitForToast("物料“生化复合校准品”（批号C20260402）出库数量4超过库存3！");
        // The refused out keeps the line in the list: still 1 kind at quantity 4.
        assertEquals(Arrays.asList("1", "4"), totals(detail));
        // − brings the quantity back to 3, equal to the stock. The retry after a pause and resume
        // then goes through.
        click(lines, 0, R.id.et_minus);
        detailCtl.pause().resume();
        detail.findViewById(R.id.rl_out).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitForToast("出库成功！");
    }

    @Test
    public void stockLogPagesAndOpensADetail() {
        loggedIn();
        OutActivity out = Robolectric.buildActivity(OutActivity.class).setup().get();
        out.findViewById(R.id.ll_purchase_record).performClick();
        RecyclerView log = out.findViewById(R.id.xrc_out_record);
        // The log opens with six rows. Page 2 adds three more, giving 9.
        waitFor(() -> log.getAdapter().getItemCount() == 1 + 6);
        assertEquals(Arrays.asList("血糖测定试剂盒", "2026-12-08 09:00:00", "12"), pick(row(log, 1), 0, 1, 7));
        // Row 6 is fetched and an idle scroll state is reported, so the list asks for its next
        // page.
        rowView(log, 6);
        log.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> log.getAdapter().getItemCount() == 1 + 9);
        assertEquals(Arrays.asList("血糖测定试剂盒", "2026-11-02 09:10:00", "30"), pick(row(log, 9), 0, 1, 7));
        rowView(log, 9).performClick();
        Intent opened = shadowOf(out).getNextStartedActivity();
        assertEquals(InRecordDetailActivity.class.getName(), opened.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(InRecordDetailActivity.class, opened).setup().get();
        assertTrue(((ListView) detail.findViewById(R.id.lv_ird)).getChildCount() > 0);
    }

    /** The footer's kinds and quantity. */
    private static List<String> totals(Activity detail) {
        // Pending main-thread work runs first, so the footer shows totals that include the latest
        // click.
        ShadowLooper.idleMainLooper();
        return Arrays.asList(((TextView) detail.findViewById(R.id.tv_total_num)).getText().toString(),
                ((TextView) detail.findViewById(R.id.tv_total_count)).getText().toString());
    }

    /**
     * Returns the texts at the given indices, in the order given. An index out of range throws.
     */
    private static List<String> pick(List<String> texts, int... at) {
        String[] out = new String[at.length];
        for (int i = 0; i < at.length; i++) {
            out[i] = texts.get(at[i]);
        }
        return Arrays.asList(out);
    }

    private static void export(RecyclerView list, int pos) {
        rowView(list, pos).findViewById(R.id.ib_export).performClick();
    }

    /**
     * The list must already hold a child view at pos. Pending main-thread work runs after the
     * click, so totals and rows are up to date.
     */
    private static void click(ListView lines, int pos, int id) {
        lines.getChildAt(pos).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The button with this text under a view. */
    private static View find(View v, String text) {
        // Search is depth-first in child order and returns the first Button whose text matches
        // exactly, or null if none does. For a view that is not a ViewGroup, the loop ends at
        // once.
        if (v instanceof Button && ((Button) v).getText().toString().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View b = find(((ViewGroup) v).getChildAt(i), text);
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    /** A Code 128 barcode drawn as the camera's picture. */
    private static Bitmap barcode(String text) {
        // For longer text Code128Writer can make the matrix wider than 300, so the bitmap takes
        // the matrix's own size. Set modules become black and all others white.
        BitMatrix m = new Code128Writer().encode(text, BarcodeFormat.CODE_128, 300, 80);
        Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return b;
    }
}
