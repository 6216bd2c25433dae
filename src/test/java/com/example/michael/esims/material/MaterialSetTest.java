/*
 * Drives the material settings list and its detail screen under Robolectric. Each test logs in,
 * builds every activity from the intent the previous screen started, clicks views, and waits on
 * adapter counts or toasts that arrive from background replies. Counts are written as 1 plus the
 * data rows, so 1 + 6 is a first page of six. failNext and failAfter shape the coming replies, so
 * the error toasts and the recovery afterwards can be checked.
 */
package com.example.michael.esims.material;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.michael.esims.AppTest;
import com.example.michael.esims.R;
import com.example.michael.esims.activity.MainActivity;
import com.example.michael.esims.activity.MaterialSetActivity;
import com.example.michael.esims.activity.MaterialSetDetailActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The material settings list (search, pages, sync) and a row's settings saved and read back. */
public class MaterialSetTest extends AppTest {

    @Test
    public void searchPagesAndSaveASetting() {
        loggedIn();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_material_set).performClick();
        Activity set = Robolectric.buildActivity(MaterialSetActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = set.findViewById(R.id.xrc_m_s);
        set.findViewById(R.id.iv_search_).performClick();
        // With an empty name the search returns a full first page of six. Page 2 adds three,
        // giving 9, so the first row of page 2 sits at position 7.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 6);
        loadMore(list);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 9);
        assertEquals("真空采血管（紫帽）", row(list, 7).get(0));

        ((EditText) set.findViewById(R.id.et_inv_name)).setText("采血管");
        set.findViewById(R.id.iv_search_).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 2);
        // Row texts come in view order. Index 8 and index 9 are the out rate and its unit, and the
        // last lines read index 9 back after the save.
        assertEquals("[真空采血管（红帽）, HC-2003, 5mL×100支, 百安, 入库：, 1, 盒, 出库：, 100, 支]", row(list, 2).toString());
        rowView(list, 2).performClick();
        Activity detail = Robolectric.buildActivity(MaterialSetDetailActivity.class,
                shadowOf(set).getNextStartedActivity()).setup().get();
        ((TextView) detail.findViewById(R.id.et_out_rate)).setText("0");
        // A rate of 0 must be refused with a toast. Only after that is the positive rate 50 saved
        // together with a new unit.
        detail.findViewById(R.id.rl_s).performClick();
        waitForToast("换算率必须是正整数！");
        ((TextView) detail.findViewById(R.id.et_out_rate)).setText("50");
        ((TextView) detail.findViewById(R.id.et_out_unit)).setText("管");
        detail.findViewById(R.id.rl_s).performClick();
        waitForToast("设置成功！");

        set.findViewById(R.id.iv_search_).performClick();
        // The reload is asynchronous, so the wait also requires the saved 50 to appear in the row,
        // not just the right count.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 2 && row(list, 2).contains("50"));
        assertEquals("管", row(list, 2).get(9));
    }

    @Test
    public void syncAfterAShortListPagesAgainAndRefreshShowsPageOne() {
        loggedIn();
        Activity set = Robolectric.buildActivity(MaterialSetActivity.class).setup().get();
        RecyclerView list = set.findViewById(R.id.xrc_m_s);
        ((EditText) set.findViewById(R.id.et_inv_name)).setText("采血管");
        set.findViewById(R.id.iv_search_).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 2);  // a short page: no more to load
        ((EditText) set.findViewById(R.id.et_inv_name)).setText("");
        // The name is cleared first, so the reload after the sync fetches the whole list. The 12
        // rows after loadMore show that the earlier short page did not leave paging stopped.
        set.findViewById(R.id.ib_refresh).performClick();
        waitForToast("同步成功！");
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 6);
        loadMore(list);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 12);
        assertEquals("真空采血管（紫帽）", row(list, 7).get(0));
        assertEquals("血细胞分析稀释液", row(list, 10).get(0));
        ((XRecyclerView) list).refresh();
        // A pull-to-refresh replaces the 12 rows with page one again instead of appending to them.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 6);
    }

    /** A failed refresh, page 2 or reload after a sync is told and closes its progress; the next try works. */
    @Test
    public void failuresAreToldAndTheNextTryWorks() {
        loggedIn();
        Activity set = Robolectric.buildActivity(MaterialSetActivity.class).setup().get();
        XRecyclerView list = set.findViewById(R.id.xrc_m_s);
        // Each injected failure is followed at once by a retry of the same action, and that retry
        // must succeed.
        failNext("drop");
        list.refresh();
        waitForToast("访问服务器失败！");
        list.refresh();
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 6);

        // Toasts are cleared, so the next waitForToast cannot match the earlier failure message.
        ShadowToast.reset();
        failNext("drop");
        loadMore(list);
        waitForToast("访问服务器失败！");
        loadMore(list);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 9);

        ShadowToast.reset();
        // failAfter lets one reply through and fails the one after it. The sync reply succeeds and
        // the list reload that follows it fails.
        failAfter(1, "drop");  // the sync works, its reload fails
        set.findViewById(R.id.ib_refresh).performClick();
        waitForToast("同步成功！");
        // The loading dialog is captured after the sync toast, while the reload is under way. It
        // must be closed once that reload fails.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitForToast("访问服务器失败！");
        assertFalse(loading.isShowing());
    }
}
