/*
 * Drives MainActivity under Robolectric with key presses and clicks, starting each test from a
 * fresh clone of a repository created in a temporary folder. Tests reach rows through the
 * adapters' view holders and read text, drawable resource ids and visibility. They check focus
 * movement, favorites, the playing mark, the exit menu rows, and the settings kept across a
 * relaunch. Each key press is sent as a down and up pair, then StandInRemote.settle is called
 * before any assertion.
 */
package com.lanviza.utao.gecko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviza.utao.gecko.databinding.ItemChannelDualBinding;
import com.lanviza.utao.gecko.update.GitCloner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void localResources() throws Exception {
        // The repository is created and cloned before any launch; clone progress messages are
        // ignored.
        StandInRemote.create(temp.newFolder("remote")).close();
        GitCloner.cloneResources(message -> { });
    }

    /** Starts the app as its launcher does: StartActivity opens MainActivity. */
    private MainActivity launch() throws Exception {
        // setup takes StartActivity through create, start, resume and visible. The activity it
        // started is then built from the same intent.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        // The update flag must clear before MainActivity is built; otherwise the assertion fails.
        assertTrue(StandInRemote.settle(() -> !GitCloner.isUpdating));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StandInRemote.settle(() -> true);
        return main;
    }

    private static void press(MainActivity activity, int keyCode) throws Exception {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        StandInRemote.settle(() -> true);
    }

    private static View focused(MainActivity activity) {
        return activity.getWindow().getDecorView().findFocus();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String text(RecyclerView list, int position) {
        // A row is either a TextView itself or a group whose first child holds the text.
        View view = row(list, position).itemView;
        return view instanceof TextView ? ((TextView) view).getText().toString()
                : ((TextView) ((android.view.ViewGroup) view).getChildAt(0)).getText().toString();
    }

    private static ItemChannelDualBinding channel(MainActivity main, int position) {
        return (ItemChannelDualBinding) ((com.lanviza.utao.gecko.impl.BaseViewHolder<?>)
                row(main.menuBinding.dualChannelList, position)).getBinding();
    }

    private static int icon(ItemChannelDualBinding binding) {
        // Robolectric's shadow records which resource id the icon drawable came from, which tells
        // the border icon from the filled one.
        return shadowOf(binding.favoriteIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void channelMenuShowsGroupsAndNavigatesByKeys() throws Exception {
        MainActivity main = launch();
        RecyclerView groupList = main.menuBinding.groupList;
        RecyclerView channelList = main.menuBinding.dualChannelList;
        // Group labels show the name with the channel count in parentheses.
        assertEquals("央视(3)", text(groupList, 0));
        assertEquals("卫视(2)", text(groupList, 1));
        assertSame(row(groupList, 0).itemView, focused(main));
        assertEquals("CCTV-1 综合", channel(main, 0).channelName.getText().toString());

        // Up from the first group wraps to the last (index 2), and the channel column follows the
        // focused group.
        press(main, KeyEvent.KEYCODE_DPAD_UP);
        assertSame(row(groupList, 2).itemView, focused(main));
        assertEquals("北京新闻", channel(main, 0).channelName.getText().toString());

        // The first Right enters the channel column; a second Right on a channel row switches its
        // favorite icon instead of moving focus.
        press(main, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertSame(row(channelList, 0).itemView, focused(main));
        assertEquals(R.drawable.ic_favorite_border, icon(channel(main, 0)));
        press(main, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(R.drawable.ic_favorite_filled, icon(channel(main, 0)));
        assertEquals(View.GONE, channel(main, 0).playingMark.getVisibility());

        // Center plays the focused channel, which shows its playing mark and sets currentChannel.
        press(main, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.VISIBLE, channel(main, 0).playingMark.getVisibility());
        assertEquals("北京新闻", main.currentChannel.getName());

        // Left returns focus to the group that was focused before.
        press(main, KeyEvent.KEYCODE_DPAD_LEFT);
        assertSame(row(groupList, 2).itemView, focused(main));

        // Back hides the channel menu, and Menu reopens it with focus on the played row. A click
        // on the blank area then hides it again.
        press(main, KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, main.menuBinding.getRoot().getVisibility());
        press(main, KeyEvent.KEYCODE_MENU);
        assertEquals(View.VISIBLE, main.menuBinding.getRoot().getVisibility());
        assertSame(row(channelList, 0).itemView, focused(main));
        main.menuBinding.menuBlankArea.performClick();
        assertEquals(View.GONE, main.menuBinding.getRoot().getVisibility());
    }

    private static RecyclerView exitMenu(MainActivity main) {
        return main.rootView.findViewById(R.id.menuList);
    }

    private static String hz(MainActivity main) {
        return ((TextView) row(exitMenu(main), 1).itemView.findViewById(R.id.hzText)).getText().toString();
    }

    private static String toggleValue(RecyclerView menu, int position) {
        return ((TextView) ((android.view.ViewGroup) row(menu, position).itemView).getChildAt(1)).getText().toString();
    }

    /** Plays the channel at {@code position} of the first group, then Back twice: the exit menu shows. */
    private static RecyclerView playAndOpenExitMenu(MainActivity main, int position) throws Exception {
        // The channel menu is still open after the click. The first Back hides it, and the second
        // opens the exit menu.
        row(main.menuBinding.dualChannelList, position).itemView.performClick();
        press(main, KeyEvent.KEYCODE_BACK);
        press(main, KeyEvent.KEYCODE_BACK);
        return exitMenu(main);
    }

    @Test
    public void exitMenuRowsActOnTheCurrentChannel() throws Exception {
        MainActivity main = launch();
        RecyclerView menu = playAndOpenExitMenu(main, 0);
        // The exit container is rootView's second child, after the channel menu.
        View container = main.rootView.getChildAt(1);
        assertEquals(View.VISIBLE, container.getVisibility());
        // A channel with candidates gets five rows: cancel, candidates, favorite, a row at index 3
        // not checked here, and menu mode.
        assertEquals(5, menu.getAdapter().getItemCount());
        assertEquals("关闭返回菜单", text(menu, 0));
        // The filled dot marks the current option, which after loading is the first one.
        assertEquals("●高清  ○标清  ○流畅", hz(main));
        assertEquals("收藏当前频道", text(menu, 2));
        assertEquals("菜单样式", text(menu, 4));
        assertEquals("双排", toggleValue(menu, 4));
        assertEquals("WebSocket: ws://0.0.0.0:19888\n服务状态: 离线",
                ((TextView) main.rootView.findViewById(R.id.remoteStatusText)).getText().toString());
        assertNotNull(((ImageView) main.rootView.findViewById(R.id.qrDonate)).getDrawable());

        // Right moves the current candidate to the next option. Two Lefts from the second go to
        // the first and then wrap to the last, which getHzOptions confirms.
        row(menu, 1).itemView.requestFocus();
        press(main, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("○高清  ●标清  ○流畅", hz(main));
        press(main, KeyEvent.KEYCODE_DPAD_LEFT);
        press(main, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("○高清  ○标清  ●流畅", hz(main));
        assertTrue(main.getHzOptions().get(2).isCurrent());

        // Each click is followed by settle before the row text is read.
        row(menu, 2).itemView.performClick();
        StandInRemote.settle(() -> true);
        assertEquals("取消收藏", text(menu, 2));
        row(menu, 4).itemView.performClick();
        StandInRemote.settle(() -> true);
        assertEquals("单排", toggleValue(menu, 4));

        // Cancel hides the container, and rootView ends up focused.
        row(menu, 0).itemView.performClick();
        assertEquals(View.GONE, container.getVisibility());
        assertTrue(main.rootView.isFocused());

        // A second launch reads the stored preferences, so the mode and favorite set above still
        // show. A further Back then finishes the activity.
        MainActivity again = launch();
        RecyclerView menuAgain = playAndOpenExitMenu(again, 0);
        assertEquals("单排", toggleValue(menuAgain, 4));
        assertEquals("取消收藏", text(menuAgain, 2));
        press(again, KeyEvent.KEYCODE_BACK);
        assertTrue(again.isFinishing());
    }

    @Test
    public void exitMenuHasNoCandidatesRowWithoutCandidates() throws Exception {
        MainActivity main = launch();
        // The third channel of the first group has no candidates, so its menu lacks the candidates
        // row and favorite moves up to index 1.
        RecyclerView menu = playAndOpenExitMenu(main, 2);
        assertEquals(4, menu.getAdapter().getItemCount());
        assertEquals("收藏当前频道", text(menu, 1));
        // Clicking the backdrop closes the exit menu without finishing the activity.
        main.rootView.getChildAt(1).findViewById(R.id.dialogBackdrop).performClick();
        assertEquals(View.GONE, main.rootView.getChildAt(1).getVisibility());
        assertFalse(main.isFinishing());
    }

    @Test
    public void favoriteFlagInvertsOnEachToggle() throws Exception {
        MainActivity main = launch();
        // Launch focus is on the first group. The first Right enters the channels, and each
        // further Right flips the first channel's favorite flag.
        press(main, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(main, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(channel(main, 0).getItem().isFavorite());
        press(main, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertFalse(channel(main, 0).getItem().isFavorite());
        assertEquals(R.drawable.ic_favorite_border, icon(channel(main, 0)));
        // Clicking the favorite icon directly toggles another channel too.
        channel(main, 1).favoriteIcon.performClick();
        assertEquals(R.drawable.ic_favorite_filled, icon(channel(main, 1)));
    }

    @Test
    public void listsWrapAtBothEnds() throws Exception {
        MainActivity main = launch();
        RecyclerView groupList = main.menuBinding.groupList;
        RecyclerView channelList = main.menuBinding.dualChannelList;
        // Down from the last group wraps to the first. In the channel column, Up from row 0 wraps
        // to row 2 and Down from row 2 goes back to 0.
        row(groupList, 2).itemView.requestFocus();
        press(main, KeyEvent.KEYCODE_DPAD_DOWN);
        assertSame(row(groupList, 0).itemView, focused(main));

        press(main, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(main, KeyEvent.KEYCODE_DPAD_UP);
        assertSame(row(channelList, 2).itemView, focused(main));
        press(main, KeyEvent.KEYCODE_DPAD_DOWN);
        assertSame(row(channelList, 0).itemView, focused(main));
    }
}
