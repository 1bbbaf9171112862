/*
 * Builds the home screen. Channel groups read from a JSON file in the local resource folder feed a
 * two-column menu: choosing a group fills the channel column, and clicking a channel records it as
 * playing. Favorites are kept as a set of channel URLs mirrored into shared preferences, which
 * also hold the menu mode. Back first hides the channel menu, then defers to ExitMenuHelper, which
 * calls back through the ExitMenuCallback methods. The position that play saves is what
 * showChannelMenu later uses to reopen on the current channel.
 */
package com.lanviza.utao.gecko;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanviza.utao.gecko.adapter.ChannelDualAdapter;
import com.lanviza.utao.gecko.adapter.ExitMenuBuilder;
import com.lanviza.utao.gecko.adapter.ExitMenuCallback;
import com.lanviza.utao.gecko.adapter.ExitMenuHelper;
import com.lanviza.utao.gecko.adapter.GroupDualAdapter;
import com.lanviza.utao.gecko.adapter.MenuItem;
import com.lanviza.utao.gecko.databinding.MenuDualColumnBinding;
import com.lanviza.utao.gecko.domain.live.Live;
import com.lanviza.utao.gecko.domain.live.Vod;
import com.lanviza.utao.gecko.update.DynamicScriptUpdater;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 首页：双列频道菜单（分组 + 频道）与返回键退出菜单
 */
public class MainActivity extends Activity implements ExitMenuCallback {

    private static final String TAG = "MainActivity";
    private static final String KEY_FAVORITES = "favorites";
    private static final String KEY_MENU_MODE = "menu_mode";

    public FrameLayout rootView;
    public MenuDualColumnBinding menuBinding;
    public GroupDualAdapter groupAdapter;
    public ChannelDualAdapter channelAdapter;
    public ExitMenuHelper exitMenuHelper;
    /**
     * Filled once in onCreate and handed to the group adapter as the same list object, so its
     * order defines the group positions stored in currentGroupPosition.
     */
    public final List<Live> groups = new ArrayList<>();
    /**
     * Null until a channel is first played; showChannelMenu and every exit-menu callback branch on
     * it.
     */
    public Vod currentChannel;
    /**
     * This field and currentChannelPosition are written together in play and read back only by
     * showChannelMenu.
     */
    private int currentGroupPosition;
    private int currentChannelPosition;
    private SharedPreferences prefs;
    private Set<String> favorites;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = new FrameLayout(this);
        rootView.setFocusable(true);
        setContentView(rootView);

        prefs = getSharedPreferences("settings", MODE_PRIVATE);
        // Copied into a new HashSet because the set returned by SharedPreferences must not be
        // modified; when the key is absent, the empty set is used.
        favorites = new HashSet<>(prefs.getStringSet(KEY_FAVORITES, Collections.emptySet()));
        // Groups come from live.json inside the Git working folder. A missing or malformed file
        // leaves the list empty, or partly filled, instead of failing the activity.
        groups.addAll(loadChannels(new File(DynamicScriptUpdater.getLocalDir(this), "live.json")));

        // Inflated straight into rootView with attach set to true, so the channel menu becomes
        // rootView's first child.
        menuBinding = MenuDualColumnBinding.inflate(getLayoutInflater(), rootView, true);
        groupAdapter = new GroupDualAdapter(groups);
        // Starts with an empty list; it is filled later by the group listener or by
        // showChannelMenu.
        channelAdapter = new ChannelDualAdapter(this, new ArrayList<>());
        menuBinding.groupList.setLayoutManager(new LinearLayoutManager(this));
        menuBinding.groupList.setAdapter(groupAdapter);
        menuBinding.dualChannelList.setLayoutManager(new LinearLayoutManager(this));
        menuBinding.dualChannelList.setAdapter(channelAdapter);
        groupAdapter.setRecyclerView(menuBinding.groupList);
        groupAdapter.setChannelRecyclerView(menuBinding.dualChannelList);
        channelAdapter.setRecyclerView(menuBinding.dualChannelList);
        channelAdapter.setGroupRecyclerView(menuBinding.groupList);
        // The method reference is bound to the favorites object itself, so later toggles are seen
        // without setting the checker again.
        channelAdapter.setFavoriteChecker(favorites::contains);

        // Both focus selection and click replace the channel column with the chosen group's
        // channels.
        groupAdapter.setOnGroupSelectedListener(new GroupDualAdapter.OnGroupSelectedListener() {
            @Override
            public void onGroupSelected(int position, Live group) {
                channelAdapter.updateData(group.getVods());
            }

            @Override
            public void onGroupClicked(int position, Live group) {
                channelAdapter.updateData(group.getVods());
            }
        });
        channelAdapter.setOnChannelActionListener(new ChannelDualAdapter.OnChannelActionListener() {
            @Override
            public void onChannelClicked(int position, Vod channel) {
                play(position, channel);
            }

            @Override
            public void onToggleFavorite(int position, Vod channel) {
                // Only the set and the preferences change here; unlike the exit-menu path, this
                // path does not call notifyDataSetChanged.
                toggleFavorite(channel);
            }

            @Override
            public void onFavoriteChanged(int position, Vod channel, boolean isFavorite) {
                Log.i(TAG, "收藏: " + channel.getName() + " = " + isFavorite);
            }
        });
        // Clicking the menu's blank area hides the menu and gives focus back to rootView.
        menuBinding.menuBlankArea.setOnClickListener(v -> hideChannelMenu());

        // Created after the menu is attached, so the channel menu stays child 0 of rootView.
        exitMenuHelper = new ExitMenuHelper(this, rootView, this);
        // The menu opens at launch; since nothing has been played yet, focus goes to the selected
        // group.
        showChannelMenu();
    }

    /** 读取本地资源中的频道列表 */
    private static List<Live> loadChannels(File file) {
        // Expected shape: an array of groups, each with a name and a vods array. Each vod has a
        // name, a url and an optional hz array of objects with name and action. For example, one
        // group whose first vod lists two hz entries yields one Live whose first Vod has two
        // options, the first marked current.
        List<Live> result = new ArrayList<>();
        try {
            // The whole file is read into memory and decoded as UTF-8 in one step.
            JSONArray groupArray = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < groupArray.length(); i++) {
                JSONObject group = groupArray.getJSONObject(i);
                JSONArray vodArray = group.getJSONArray("vods");
                List<Vod> vods = new ArrayList<>();
                for (int j = 0; j < vodArray.length(); j++) {
                    JSONObject vod = vodArray.getJSONObject(j);
                    // optJSONArray gives null when hz is absent or not an array; the loop
                    // condition checks for null, so the result is an empty option list.
                    JSONArray hzArray = vod.optJSONArray("hz");
                    List<MenuItem.HzOption> options = new ArrayList<>();
                    for (int k = 0; hzArray != null && k < hzArray.length(); k++) {
                        JSONObject hz = hzArray.getJSONObject(k);
                        // Only index 0 is flagged current, so the first listed candidate is the
                        // default.
                        options.add(new MenuItem.HzOption(hz.getString("name"), hz.getString("action"), k == 0));
                    }
                    vods.add(new Vod(vod.getString("name"), vod.getString("url"), options));
                }
                result.add(new Live(group.getString("name"), vods));
            }
        } catch (IOException | JSONException e) {
            Log.w(TAG, "读取频道列表失败: " + e);
        }
        return result;
    }

    /**
     * Records the played channel together with its group and row, so showChannelMenu can return to
     * it. The group index is taken from the group adapter's selection at click time, then the URL
     * is marked as playing in the channel adapter.
     */
    private void play(int position, Vod channel) {
        currentChannel = channel;
        currentGroupPosition = groupAdapter.getCurrentSelectedPosition();
        currentChannelPosition = position;
        channelAdapter.setCurrentPlayingUrl(channel.getUrl());
        // A payload rebinds the rows in place, so the focused row keeps its focus.
        channelAdapter.notifyItemRangeChanged(0, channelAdapter.getItemCount(), "playing");
        Log.i(TAG, "播放: " + channel.getName() + " " + channel.getUrl());
    }

    /**
     * Flips membership by URL: remove returns false when the URL is absent, and only then is it
     * added. A fresh copy is stored each time, and apply writes it asynchronously.
     */
    private void toggleFavorite(Vod channel) {
        if (!favorites.remove(channel.getUrl())) {
            favorites.add(channel.getUrl());
        }
        prefs.edit().putStringSet(KEY_FAVORITES, new HashSet<>(favorites)).apply();
    }

    /**
     * The menu root's visibility is the only record of whether the channel menu is open.
     */
    private boolean isChannelMenuShowing() {
        return menuBinding.getRoot().getVisibility() == View.VISIBLE;
    }

    /** 打开双排频道菜单，焦点落在当前频道（或当前分组） */
    private void showChannelMenu() {
        menuBinding.getRoot().setVisibility(View.VISIBLE);
        // After a play, the saved group is reselected and its channels reloaded before focusing
        // the saved row, because the channel column may show another group by then. For example,
        // after playing row 0 of group 2 and browsing group 0, reopening loads group 2 and focuses
        // its row 0.
        if (currentChannel != null) {
            groupAdapter.setCurrentSelectedPosition(currentGroupPosition);
            channelAdapter.updateData(groups.get(currentGroupPosition).getVods());
            channelAdapter.focusToPosition(currentChannelPosition);
        } else {
            // Before any play, focus lands on whichever group is currently selected.
            groupAdapter.focusToPosition(groupAdapter.getCurrentSelectedPosition());
        }
    }

    private void hideChannelMenu() {
        // rootView was made focusable in onCreate so it can hold focus while the menu is gone.
        menuBinding.getRoot().setVisibility(View.GONE);
        rootView.requestFocus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back order: an open channel menu is hidden first. Otherwise the helper gets the press,
        // and the exit menu is shown only if the helper does not handle it. Back is consumed in
        // every case, so the default Back handling never runs; leaving goes through onBackAgain.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isChannelMenuShowing()) {
                hideChannelMenu();
            } else if (!exitMenuHelper.handleBackPress()) {
                exitMenuHelper.show();
            }
            return true;
        }
        // Center, Enter and Menu open the channel menu only when neither menu is up; in every
        // other case these keys go to super.onKeyDown.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER
                || keyCode == KeyEvent.KEYCODE_MENU) && !isChannelMenuShowing() && !exitMenuHelper.isShowing()) {
            showChannelMenu();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // ─── ExitMenuCallback ───

    @Override
    public void onMenuItemClick(String menuId, MenuItem item) {
        // Dispatches on the menu id. The favorite row does nothing when no channel has been
        // played, and unknown ids are ignored.
        if (ExitMenuBuilder.MENU_CANCEL.equals(menuId)) {
            exitMenuHelper.hide();
        } else if (ExitMenuBuilder.MENU_FAVORITE.equals(menuId) && currentChannel != null) {
            toggleFavorite(currentChannel);
            // The whole channel list is redrawn so the favorite icon of the current channel
            // follows the change.
            channelAdapter.notifyDataSetChanged();
            // isFavorite reads the set that was just updated, so the title names the next action:
            // after adding, it offers removal.
            exitMenuHelper.updateItemTitle(menuId, isFavorite() ? "取消收藏" : "收藏当前频道");
        } else if (ExitMenuBuilder.MENU_MENU_MODE.equals(menuId)) {
            // Switches between the two modes; any stored value other than dual switches to dual.
            String mode = "dual".equals(getMenuMode()) ? "single" : "dual";
            prefs.edit().putString(KEY_MENU_MODE, mode).apply();
            // The display value is set on the passed item before the helper is asked to refresh
            // that row.
            item.setValue("dual".equals(mode) ? "双排" : "单排");
            exitMenuHelper.updateItem(menuId);
        }
    }

    @Override
    public void onHzSelected(MenuItem.HzOption option) {
        // Without a played channel there are no options to mark.
        if (currentChannel == null) {
            return;
        }
        // Rebuilds the list with new objects, marking as current each entry whose name and action
        // both equal the chosen one, and replaces the old list. For example, choosing the third of
        // three options gives the flags false, false, true.
        List<MenuItem.HzOption> options = new ArrayList<>();
        for (MenuItem.HzOption o : currentChannel.getHzOptions()) {
            boolean chosen = o.getName().equals(option.getName()) && o.getAction().equals(option.getAction());
            options.add(new MenuItem.HzOption(o.getName(), o.getAction(), chosen));
        }
        currentChannel.setHzOptions(options);
        Log.i(TAG, "切换候选: " + option.getName() + " (" + option.getAction() + ")");
    }

    @Override
    public void onBackAgain() {
        // A second Back reported by the helper ends the activity.
        finish();
    }

    @Override
    public void onExitMenuDismiss() {
        // Focus returns to rootView once the exit menu closes.
        rootView.requestFocus();
    }

    @Override
    public String getMenuMode() {
        // Defaults to dual when nothing has been stored.
        return prefs.getString(KEY_MENU_MODE, "dual");
    }

    @Override
    public List<MenuItem.HzOption> getHzOptions() {
        // Returns null, not an empty list, before any play.
        return currentChannel != null ? currentChannel.getHzOptions() : null;
    }

    @Override
    public boolean isFavorite() {
        // Checks the URL set rather than the Vod's own favorite flag.
        return currentChannel != null && favorites.contains(currentChannel.getUrl());
    }
}
