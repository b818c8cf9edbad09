/*
 * A grid of title tabs built on RecyclerView that opens a drop-down panel when a tab is picked and
 * fills a bound option view with that tab's options. Tab titles come from a comma-separated
 * string, taken from XML or the setters, and go into a SelectTopAdapter, which reports clicks back
 * through onItemClick. bindBottom wires the panel and its slide animations. One bind method
 * attaches the option view (StackLabel, StackLabelChanger or a list) and resets sllItems, which is
 * expected to hold one option array per tab, filled through getSllItems. Option clicks store the
 * chosen index per tab in bindItemSelect and rename the tab, so reopening a tab highlights its
 * earlier choice.
 */
package com.prilatro.myview.SelectPack;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bhxdty.prilatro.R;
import com.kongzue.stacklabelview.StackLabel;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.myview.StackLabelChanger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 顶部标题选择控件
 */
public class SelectTopView extends RecyclerView implements OnSelectTopSelectLisenet {

    /**
     * Comma-separated tab titles: "A,B,C" is split on "," into three tabs, and null or empty text
     * gives no tabs.
     */
    private String items;
    /**
     * Span count of the grid, i.e. how many tabs sit in one row.
     */
    private int itemCount = 1;
    SelectTopAdapter selectTopAdapter;
    OnSelectTopSelectLisenet onSelectTopSelectLisenet;

    Context mContext;

    public SelectTopView(Context context) {
        this(context, null);
    }

    public SelectTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initAttrs(attrs, defStyleAttr);
        init();
    }

    private void initAttrs(AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray arr = mContext.obtainStyledAttributes(attrs, R.styleable.SelectTopView, defStyleAttr, 0);
            // The column count defaults to 1 when the attribute is absent.
            itemCount = arr.getInteger(R.styleable.SelectTopView_itemCount, 1);
            // Passed unchanged to the adapter when it is built in init.
            gonesanjiao = arr.getBoolean(R.styleable.SelectTopView_gonesanjiao, false);
            items = arr.getString(R.styleable.SelectTopView_items);
        }
    }

    boolean gonesanjiao = false;

    private void init() {
        // The cast throws if the animator is not a SimpleItemAnimator, and the call throws if
        // there is none, so the failure is swallowed and the default animator stays.
        try {
            ((SimpleItemAnimator) getItemAnimator()).setSupportsChangeAnimations(false);
        } catch (Exception e) {
        }
        // Each call builds a new layout manager and a new adapter, so setItems replaces the
        // adapter and any selection it held.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, itemCount);
        setLayoutManager(layoutManager);
        List<String> itss = new ArrayList<>();
        if (!MyTextUtils.isEmpty(items)) {
            String[] itsss = items.split(",");
            for (int i = 0; i < itsss.length; i++) {
                itss.add(itsss[i]);
            }
        }
        selectTopAdapter = new SelectTopAdapter(mContext, itss, gonesanjiao, this);
        setAdapter(selectTopAdapter);
    }

    /**
     * Unlike setItems, this keeps the adapter and grid and only swaps the titles; empty input
     * changes nothing, not even the items field.
     */
    public void reloadTitle(String itemss) {
        List<String> itss = new ArrayList<>();
        if (!MyTextUtils.isEmpty(itemss)) {
            this.items = itemss;
            String[] itsss = items.split(",");
            for (int i = 0; i < itsss.length; i++) {
                itss.add(itsss[i]);
            }
            getSelectTopAdapter().setItems(itss);
        }
    }


    /**
     * Rebuilds the whole grid through init with the new titles and column count.
     */
    public void setItems(String items, int itemCount) {
        this.items = items;
        this.itemCount = itemCount;
        init();
    }


    /**
     * Keeps the adapter but installs a new grid with the given span and asks the adapter to
     * rebind.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, itemCount);
        setLayoutManager(layoutManager);
        if (selectTopAdapter != null) {
            selectTopAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only forwards the index to the adapter's setNowSelectIndex.
     */
    public void setItemClickListener(int index) {
        selectTopAdapter.setNowSelectIndex(index);
    }

    public void upItems(List<String> itss) {
        selectTopAdapter.update(itss);
    }

    /**
     * Used by the option click handlers to show the chosen option's text as the tab title.
     */
    public void upIndexItem(int index, String name) {
        selectTopAdapter.upItemDate(index, name);
    }

    View screen_mode;
    View select_mode_f;
    /**
     * Delay in milliseconds before the opening slide starts; 0 means the next message on the
     * handler.
     */
    long oaWaitTime = 0;

    ObjectAnimator oa;
    ObjectAnimator ca;

    /**
     * Maps a tab index to the option chosen for it, and no entry means the default option.
     * bindBottom replaces it with an empty HashMap, so choices stored before that call are
     * dropped.
     */
    Map<Integer, SelectItemObject> bindItemSelect = new ArrayMap<>();

    //当bindbottom时辅助上方文字选择
    StackLabel sll;
    StackLabelChanger sllChanger;

    /**
     * toph is both the height of the backdrop and panel and the slide distance: with toph = 600,
     * oa moves the panel from 600 px above its place down to 0 in 250 ms, and ca moves it back up.
     */
    public void bindBottom(View screen_mode, int toph) {
        this.screen_mode = screen_mode;
        bindItemSelect = new HashMap<>();
        View select_mode_bg = screen_mode.findViewById(R.id.select_mode_bg);
        select_mode_f = screen_mode.findViewById(R.id.select_mode_f);

        ViewGroup.LayoutParams lp = select_mode_bg.getLayoutParams();
        lp.height = toph;
        select_mode_bg.setLayoutParams(lp);

        ViewGroup.LayoutParams flp = select_mode_f.getLayoutParams();
        flp.height = toph;
        select_mode_f.setLayoutParams(flp);

        oa = ObjectAnimator.ofFloat(select_mode_f, "translationY", -toph, 0);
        ca = ObjectAnimator.ofFloat(select_mode_f, "translationY", 0, -toph);

        oa.setDuration(250);
        ca.setDuration(250);

        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // onItemClick sets alpha to 0 before starting oa so the panel does not show at its
                // resting spot for a frame; alpha is restored only once the slide begins.
                if (select_mode_f.getAlpha() != 1)
                    select_mode_f.setAlpha(1);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        ca.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The panel is hidden and the selection cleared only after the slide-up finishes.
                closeAll();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        View.OnClickListener bgOnClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // Clicks on sll_f match neither id, so that listener takes those clicks without
                // closing the panel.
                if (id == R.id.close_bg || id == R.id.select_mode_bg) {
                    closeAllAnime();
                }
            }
        };
        select_mode_bg.setOnClickListener(bgOnClickListener);
        screen_mode.findViewById(R.id.close_bg).setOnClickListener(bgOnClickListener);
        screen_mode.findViewById(R.id.sll_f).setOnClickListener(bgOnClickListener);
    }

    /**
     * Closes at once without animation, clears the adapter's selection with -1 and reports the
     * hide.
     */
    public void closeAll() {
        if (screen_mode != null) {
            screen_mode.setVisibility(View.GONE);
        }
        if (selectTopAdapter != null) {
            selectTopAdapter.setNowSelectIndex(-1);
        }
        onSelectModeHide();
    }

    /**
     * Falls back to an instant close when bindBottom was never called or the start throws; if ca
     * is already running, nothing more is done.
     */
    public void closeAllAnime() {
        if (ca == null) closeAll();
        else {
            try {
                if (!ca.isStarted()) ca.start();
            } catch (Exception e) {
                closeAll();
            }
        }
    }

    public void setOnSelectTopSelectLisenet(OnSelectTopSelectLisenet l) {
        onSelectTopSelectLisenet = l;
    }

    int nowSelectItemIndex;

    /**
     * The outer listener is told first, then the panel is shown or closed, then the bound option
     * views are loaded for the tab.
     */
    @Override
    public void onItemClick(SelectTopAdapter selectTopAdapter, int index) {
        if (onSelectTopSelectLisenet != null) {
            onSelectTopSelectLisenet.onItemClick(selectTopAdapter, index);
        }
        nowSelectItemIndex = index;

        if (screen_mode != null) {
            // -1 means no tab is selected, so the panel slides closed.
            if (index == -1) {
                closeAllAnime();
            } else {
                // Only a hidden panel is opened; if it is already visible, just its content
                // changes below.
                if (screen_mode.getVisibility() == View.GONE) {
                    if (oa != null && !oa.isStarted()) {
                        // The delayed post shows the panel and starts the slide after oaWaitTime,
                        // on the handler of the thread that handled the click.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (select_mode_f != null)
                                    select_mode_f.setAlpha(0);
                                screen_mode.setVisibility(View.VISIBLE);
                                oa.start();
                            }
                        }, oaWaitTime);
                    } else {
                        // When oa is missing or already running, the panel is shown without a
                        // slide.
                        screen_mode.setVisibility(View.VISIBLE);
                    }
                    // Fired at once, before any delayed open has run.
                    onSelectModeShow();
                }
            }
        }

        // The size check skips tabs that have no option array yet.
        if (sll != null && index != -1 && sllItems.size() > index) {
            sll.setLabels(sllItems.get(index));
            List<String> selectItems = new ArrayList<>();
            // The saved choice is looked up by the adapter's current index and defaults to 0: if
            // tab 2 earlier stored option 3, sllItems.get(index)[3] is the label marked as
            // selected.
            int ind = selectTopAdapter.getNowSelectIndex();
            int i = 0;

            if (ind > -1) {
                SelectItemObject itso = getBindItemSelect().get(ind);
                if (itso != null) {
                    i = itso.getIndex();
                }
            }

            selectItems.add(sllItems.get(index)[i]);
            sll.setSelectMode(true, selectItems);
        }
        if (sllChanger != null && index != -1 && sllItems.size() > index) {
            sllChanger.setLabels(sllItems.get(index));
            List<String> selectItems = new ArrayList<>();
            int ind = selectTopAdapter.getNowSelectIndex();
            int i = 0;

            if (ind > -1) {
                SelectItemObject itso = getBindItemSelect().get(ind);
                if (itso != null) {
                    i = itso.getIndex();
                }
            }

            selectItems.add(sllItems.get(index)[i]);
            sllChanger.setSelectMode(true, selectItems);
        }

        // The list starts from defaultSelect rather than 0 when the tab has no saved choice.
        if (bottomListAdapter != null && index != -1) {
            int defsel = defaultSelect;
            int ind = selectTopAdapter.getNowSelectIndex();
            if (ind > -1) {
                SelectItemObject itso = getBindItemSelect().get(ind);
                if (itso != null) {
                    defsel = itso.getIndex();
                }
            }
            bottomListAdapter.update(sllItems.get(index), defsel);
        }
    }

    SelectBottomListAdapter bottomListAdapter;
    int defaultSelect = 0;

    /**
     * Same as the overload below, with option 0 as the default.
     */
    public void bindRecyclerView(RecyclerView rcList, OnLabelClickListener labelClickListener,
                                 boolean manyClick, boolean closeAnime) {
        bindRecyclerView(rcList, labelClickListener, manyClick, closeAnime, 0);
    }

    public void bindRecyclerView(RecyclerView rcList, OnLabelClickListener labelClickListener,
                                 boolean manyClick, boolean closeAnime, int defaultSelect) {
        // A vertical LinearLayoutManager is set only when the caller has not set a layout manager.
        if (rcList.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rcList.setLayoutManager(layoutManager);
        }
        this.defaultSelect = defaultSelect;
        // Starts an empty option list; the option arrays must be added after this call.
        sllItems = new ArrayList<>();
        bottomListAdapter = new SelectBottomListAdapter(mContext, new ArrayList<>(), defaultSelect);
        bottomListAdapter.setLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int i, View view, String s) {
                int ind = selectTopAdapter.getNowSelectIndex();
                // With no tab selected, nothing is stored, but the close and the outer listener
                // still run.
                if (ind != -1) {
                    // With manyClick off, clicking the option already in force returns early,
                    // skipping the close and the outer listener; with no entry, defaultSelect
                    // counts as chosen, so if defaultSelect is 1, a first click on option 1 does
                    // nothing.
                    if (!manyClick) {
                        SelectItemObject itso = getBindItemSelect().get(ind);
                        if (itso == null && i == defaultSelect) {
                            return;
                        } else if (itso != null && itso.getIndex() == i) {
                            return;
                        }
                    }
                    SelectItemObject itso = new SelectItemObject();
                    itso.setIndex(i);
                    // The stored name comes from sllItems, while the tab text uses the label text
                    // s.
                    itso.setItemName(sllItems.get(ind)[i]);
                    getBindItemSelect().put(ind, itso);

                    upIndexItem(ind, s);
                }
                if (closeAnime) {
                    closeAllAnime();
                }
                if (labelClickListener != null) {
                    labelClickListener.onClick(i, view, s);
                }
            }
        });
        rcList.setAdapter(bottomListAdapter);
    }

    /**
     * Works like the list binding, but here option 0 always counts as the default.
     */
    public void bindStackLabel(StackLabel labels, OnLabelClickListener labelClickListener,
                               boolean manyClick, boolean closeAnime) {
        sll = labels;
        sllItems = new ArrayList<>();
        sll.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int i, View view, String s) {
                int ind = selectTopAdapter.getNowSelectIndex();
                if (ind != -1) {
                    if (!manyClick) {
                        SelectItemObject itso = getBindItemSelect().get(ind);
                        // No entry counts as option 0 chosen, so a first click on option 0 is
                        // ignored when manyClick is off.
                        if (itso == null && i == 0) {
                            return;
                        } else if (itso != null && itso.getIndex() == i) {
                            return;
                        }
                    }
                    SelectItemObject itso = new SelectItemObject();
                    itso.setIndex(i);
                    itso.setItemName(sllItems.get(ind)[i]);
                    getBindItemSelect().put(ind, itso);

                    upIndexItem(ind, s);
                }
                if (closeAnime) {
                    closeAllAnime();
                }
                if (labelClickListener != null) {
                    labelClickListener.onClick(i, view, s);
                }
            }
        });
    }

    /**
     * Same flow as bindStackLabel, aimed at a StackLabelChanger.
     */
    public void bindStackLabelChanger(StackLabelChanger labels, OnLabelClickListener labelClickListener,
                                      boolean manyClick, boolean closeAnime) {
        sllChanger = labels;
        sllItems = new ArrayList<>();
        sllChanger.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int i, View view, String s) {
                int ind = selectTopAdapter.getNowSelectIndex();
                if (ind != -1) {
                    if (!manyClick) {
                        SelectItemObject itso = getBindItemSelect().get(ind);
                        if (itso == null && i == 0) {
                            return;
                        } else if (itso != null && itso.getIndex() == i) {
                            return;
                        }
                    }
                    SelectItemObject itso = new SelectItemObject();
                    itso.setIndex(i);
                    itso.setItemName(sllItems.get(ind)[i]);
                    getBindItemSelect().put(ind, itso);

                    upIndexItem(ind, s);
                }
                if (closeAnime) {
                    closeAllAnime();
                }
                if (labelClickListener != null) {
                    labelClickListener.onClick(i, view, s);
                }
            }
        });
    }

    /**
     * Option arrays indexed by tab: entry n holds the labels offered for tab n.
     */
    List<String[]> sllItems = new ArrayList<>();

    /**
     * Returns the live list, so callers fill it in place after binding.
     */
    public List<String[]> getSllItems() {
        return sllItems;
    }

    /**
     * Passes the show event to the outer listener, if one is set.
     */
    @Override
    public void onSelectModeShow() {
        if (onSelectTopSelectLisenet != null) {
            onSelectTopSelectLisenet.onSelectModeShow();
        }
    }

    /**
     * Passes the hide event to the outer listener, if one is set.
     */
    @Override
    public void onSelectModeHide() {
        if (onSelectTopSelectLisenet != null) {
            onSelectTopSelectLisenet.onSelectModeHide();
        }
    }

    /**
     * Selects the tab after 300 ms on a handler of the calling thread; errors from the adapter are
     * swallowed.
     */
    public void clickTitleItem(int select) {
        if (selectTopAdapter != null)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        selectTopAdapter.setNowSelectIndex(select);
                    } catch (Exception e) {
                    }
                }
            }, 300);
    }

    public SelectTopAdapter getSelectTopAdapter() {
        return selectTopAdapter;
    }

    /**
     * Returns the live map, so outside changes alter which option is restored on reopen.
     */
    public Map<Integer, SelectItemObject> getBindItemSelect() {
        return bindItemSelect;
    }

    /**
     * Read when the next opening slide is scheduled in onItemClick.
     */
    public void setOaWaitTime(long oaWaitTime) {
        this.oaWaitTime = oaWaitTime;
    }

    public long getOaWaitTime() {
        return oaWaitTime;
    }

    /**
     * Last index passed to onItemClick, which can be -1, and it is not changed by closeAll.
     */
    public int getNowSelectItemIndex() {
        return nowSelectItemIndex;
    }
}
