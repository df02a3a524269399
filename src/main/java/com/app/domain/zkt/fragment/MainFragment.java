/*
 * Home screen fragment that fills a banner carousel, a notice ticker of new VIP users and a news
 * list from three server requests, and routes taps to other screens. initView runs first on the
 * bound views: it starts the banner request, builds the news adapter, then requests news. initData
 * and every onResume request the notices. Each callback checks the inherited unbinder and a
 * response code of "1" before replacing its list and pushing it to its view. Tiles and the "more"
 * link reach onClick through the generated binding.
 */
package com.app.domain.zkt.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.domain.zkt.R;
import com.app.domain.zkt.activity.ClassifyClientActivity;
import com.app.domain.zkt.activity.ClientDataBaseActivity;
import com.app.domain.zkt.activity.CooperationActivity;
import com.app.domain.zkt.activity.MoreNewsActivity;
import com.app.domain.zkt.activity.NearbyMapActivity;
import com.app.domain.zkt.activity.WebviewActivity;
import com.app.domain.zkt.adapter.BannerImageHolder;
import com.app.domain.zkt.adapter.main.HomeNewsAdapter;
import com.app.domain.zkt.base.BaseFragment;
import com.app.domain.zkt.bean.BannerBean;
import com.app.domain.zkt.bean.NewVipBean;
import com.app.domain.zkt.bean.NewsBean;
import com.app.domain.zkt.bean.NoticAdapter;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.app.domain.zkt.view.FullyLinearLayoutManager;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.bakumon.library.view.BulletinView;

public class MainFragment extends BaseFragment {


    /**
     * Bound by MainFragment_ViewBinding; these view fields are null after unbind.
     */
    LinearLayout btnKyfl;
    LinearLayout btnKygl;
    LinearLayout btnXmhz;
    RecyclerView listNews;
    BulletinView mBulletinView;
    ConvenientBanner cbanner;

    /**
     * Created in initView before loadNews, so the news callback can hand it the new list.
     */
    private HomeNewsAdapter newsAdapter;

    private List<BannerBean> bannerList;
    /**
     * Starts empty so the adapter has a list before the first response; on success it is replaced,
     * not filled.
     */
    private ArrayList<NewsBean.DataBean> newsList = new ArrayList<>();

    LinearLayout btnFjss;

    private NoticAdapter noticAdapter;
    /**
     * Replaced by each successful notice response, which also builds a new NoticAdapter around it.
     */
    private ArrayList<NewVipBean> vipList = new ArrayList<>();

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    private void loadNotices() {
        HashMap<String, String> params = new HashMap<>();
        HttpApi.getNewVipUserList(getActivity(), params, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {
                // Bails out when the inherited unbinder is null, before any view field is used;
                // the same guard opens every callback here.
                if (unbinder == null) {
                    return;
                }
                // Only a code of "1" counts as success; failures and errors are silent
                // here, unlike loadNews.
                if ("1".equals(result.getCode())) {
                    // The data string is a JSON array parsed straight into NewVipBean items.
                    vipList = new Gson().fromJson(result.getData(), new com.google.gson.reflect.TypeToken<ArrayList<NewVipBean>>() {
                    }.getType());
                    noticAdapter = new NoticAdapter(getActivity(), vipList);
                    mBulletinView.setAdapter(noticAdapter);
                }
            }

            @Override
            public void onError(String strErr) {
            }
        });
    }

    private void loadNews() {
        HashMap<String, String> params = new HashMap<>();
        // Asks the server for the articles of type "index".
        params.put("type", "index");
        HttpApi.getArticleList(getActivity(), params, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {
                if (unbinder == null) {
                    return;
                }
                // On "1" the whole list is replaced; otherwise the msg is shown as the
                // message.
                if ("1".equals(result.getCode())) {
                    // Data is an object wrapping the list; its inner data becomes newsList and the
                    // adapter's contents.
                    NewsBean newsBean = new Gson().fromJson(result.getData(), NewsBean.class);
                    newsList = (ArrayList<NewsBean.DataBean>) newsBean.getData();
                    newsAdapter.setNewData(newsList);
                    newsAdapter.notifyDataSetChanged();
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onError(String strErr) {
                showToast(strErr);
            }
        });
    }

    private void loadBanners() {
        // Reset before the request, so a failed response leaves an empty list rather than the
        // previous one.
        bannerList = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();
        HttpApi.getBanner(getActivity(), map, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {
                if (unbinder == null) {
                    return;
                }
                if ("1".equals(result.getCode())) {
                    bannerList= new Gson().fromJson(result.getData(), new com.google.gson.reflect.TypeToken<ArrayList<BannerBean>>() {
                    }.getType());
                    cbanner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator<BannerImageHolder>() {
                        @Override
                        public BannerImageHolder createHolder() {
                            return new BannerImageHolder();
                        }
                    }, bannerList);
                    cbanner.setManualPageable(true);
                    // Exactly one page turns looping off; any other count, zero included, loops,
                    // scrolls in 600 ms and turns every 4000 ms.
                    if (bannerList.size() ==1 ){
                        cbanner.setCanLoop(false);
                    }else{
                        cbanner.setCanLoop(true);
                        cbanner.setScrollDuration(600);
                        cbanner.startTurning(4000);
                    }
                    //点击事件
                    cbanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Reads bannerList at tap time, so it shows the URL of the page at
                            // that position in the latest list.
                            showToast(bannerList.get(position).getUrl());
                        }
                    });
                } else {
                    showToast(result.getMsg());
                }


            }

            @Override
            public void onError(String strErr) {
                showToast(strErr);
            }
        });

        // Sizing runs right after the request is sent, without waiting for the response.
        int width = ScreenUtils.getScreenWidth(getContext());
        // Height is 9/21 of the screen width in integer math, e.g. 1080 px wide gives 9720 / 21 =
        // 462 px.
        int height = ScreenUtils.getScreenWidth(getContext())*9/21;
        //  横幅宽高比 21*9
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        // Margins of 20, 25, 20 and 20 dp, converted to pixels by the inherited dp2px.
        params.setMargins(dp2px(20),dp2px(25),dp2px(20),dp2px(20));
        cbanner.setLayoutParams(params);

    }


    @Override
    public void initView(View view) {
        loadBanners();
        listNews.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        newsAdapter = new HomeNewsAdapter(newsList);
        listNews.setAdapter(newsAdapter);
        // Reads the tapped item from the adapter's own data and opens WebviewActivity with its URL
        // as "jumpUrl" and its title.
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewsBean.DataBean item =  (NewsBean.DataBean)adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("jumpUrl",item.getUrl());
                bundle.putString("title",item.getTitle());
                openActivity(WebviewActivity.class, bundle);
            }
        });
        // Runs after setAdapter, so the callback's setNewData finds newsAdapter already set.
        loadNews();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initData() {
        Log.e("lazyLoad","lazyLoad");
        // Returns without a request when the fragment has no activity, since the request is made
        // with it.
        if(getActivity() == null) {
            return;
        }

        loadNotices();
    }

    public void onClick(View view) {
        Class clazz = null;
        // Maps each bound view id to a target screen; any other id returns and opens nothing.
        switch (view.getId()) {
            case R.id.btn_kyfl:
                clazz = ClassifyClientActivity.class;
                break;
            case R.id.btn_kygl:
                clazz = ClientDataBaseActivity.class;
                break;
            case R.id.btn_fjss:
                clazz = NearbyMapActivity.class;
                break;
            case R.id.btn_xmhz:
                clazz = CooperationActivity.class;
                break;
            case R.id.text_more:
                clazz = MoreNewsActivity.class;
                break;
            default:
                return;
        }

        openActivity(clazz);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Notices load on every resume, on top of the load from initData.
        loadNotices();
    }
}
