/*
 * Builds the main screen: it inflates the layout, fills a ViewPager with one fragment per tab, and
 * binds the TabLayout to the pager. setupViewPager reads site addresses from the stored config, so
 * a config must already be stored and the fragment must have its arguments when its view is
 * created. Tabs appear in the order of the addFragment calls.
 */
package androids;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralbevo.wallpaper170521.MyApp;
import com.ralbevo.wallpaper170521.R;
import com.ralbevo.wallpaper170521.adapter.TabFragmentPagerAdapter;
import com.ralbevo.wallpaper170521.fragment.thewatch.DubFragment;
import com.ralbevo.wallpaper170521.fragment.thewatch.FavoriteFagment;
import com.ralbevo.wallpaper170521.fragment.thewatch.GenresFragment;
import com.ralbevo.wallpaper170521.fragment.thewatch.HomeFragment;
import com.ralbevo.wallpaper170521.fragment.thewatch.InvitationFagment;
import com.ralbevo.wallpaper170521.fragment.thewatch.RecentAnimeFavoriteFragment;
import com.ralbevo.wallpaper170521.fragment.wallpaper.AlbumWallFragment;
import com.ralbevo.wallpaper170521.fragment.wallpaper.FavoriteAnimeWallFagment;
import com.ralbevo.wallpaper170521.fragment.wallpaper.NewWallFragment;
import com.ralbevo.wallpaper170521.fragment.wallpaper.PlayerFragment;
import com.ralbevo.wallpaper170521.fragment.wallpaper.TrendingWallFragment;
import com.ralbevo.wallpaper170521.model.config.ConfigSite;

/**
 * The main screen's tabs. The "TYPE_APP" argument picks the set: TYPE_APP_ANIME gets the video
 * site tabs, anything else the wallpaper tabs. Page addresses come from the stored config.
 */
public class MainFragment extends Fragment {

    /**
     * The inflated layout, kept after onCreateView returns.
     */
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        ViewPager viewPager = rootView.findViewById(R.id.viewPager);
        TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
        // The pager gets its adapter before the tab layout is attached to it, so the tabs can be
        // built from the adapter's pages.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        return rootView;
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getChildFragmentManager());
        ConfigSite configSite = MyApp.getConfigData(getContext()).config_site;
        // Comparing from the constant side means a missing TYPE_APP value falls through to the
        // wallpaper tabs instead of throwing.
        if ("TYPE_APP_ANIME".equals(getArguments().getString("TYPE_APP"))) {
            ConfigSite.TheWatch theWatch = configSite.theWatch;
            // HOME and GENRES are both built from url_home, and the three DubFragment tabs use one
            // screen type fed with different listing addresses.
            adapter.addFragment(HomeFragment.newInstance(theWatch.url_home), "HOME");
            adapter.addFragment(DubFragment.newInstance(theWatch.url_subbed), "SUB");
            adapter.addFragment(DubFragment.newInstance(theWatch.url_dubbed), "DUB");
            adapter.addFragment(DubFragment.newInstance(theWatch.url_cartoon), "CARTOON");
            adapter.addFragment(GenresFragment.newInstance(theWatch.url_home), "GENRES");
            adapter.addFragment(FavoriteFagment.newInstance(), "FAVORITE");
            adapter.addFragment(new RecentAnimeFavoriteFragment(), "RECENT");
        } else {
            ConfigSite.Wall wall = configSite.wall;
            adapter.addFragment(NewWallFragment.newInstance(wall.url_new), "NEW");
            adapter.addFragment(TrendingWallFragment.newInstance(wall.url_trending), "TRENDING");
            adapter.addFragment(AlbumWallFragment.newInstance(wall.url_album), "ALBUM");
            // The last three tabs are created without any address from the config.
            adapter.addFragment(FavoriteAnimeWallFagment.newInstance(), "FAVORITE");
            adapter.addFragment(new PlayerFragment(), "PLAYER");
            adapter.addFragment(new InvitationFagment(), "VIDEO");
        }
        viewPager.setAdapter(adapter);
    }
}
