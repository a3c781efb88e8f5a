/*
 * Builds the "more" screen: a fixed set of tool entries (scan, shake, nearby, search, update
 * check, FAQ) plus a column of up to 49 text slots, which are filled when the view is created with
 * one entry per module switched on in AppContext's moduleConfig. onCreateView inflates the layout,
 * binds the views and wires the fixed entries to itemClickListener. It then calls addMenuItem once
 * per enabled module, and each call takes the next free slot through the shared menuIndex counter.
 * Tapping a filled slot either starts the target Activity directly or has HomeIntentActivity host
 * the target by class name. The fragment is also the UpdateCallback for the update check it
 * starts, and it sets up the back and share buttons of the MyFragment header.
 */
package com.zx.huizhoushoujijiaoyipingtai2016072000001.library.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beanu.arad.core.AppGlobals;
import com.google.zxing.CaptureActivity;
import com.zx.huizhoushoujijiaoyipingtai2016072000001.R;
import com.zx.huizhoushoujijiaoyipingtai2016072000001.application.AppContext;
import com.zx.huizhoushoujijiaoyipingtai2016072000001.base.common.HomeIntentActivity;
import com.zx.huizhoushoujijiaoyipingtai2016072000001.base.common.ProgressWebViewActivity;
import com.zx.huizhoushoujijiaoyipingtai2016072000001.base.core.MyFragment;
import com.zx.huizhoushoujijiaoyipingtai2016072000001.base.support.update.UpdateHelper;
import com.zx.huizhoushoujijiaoyipingtai2016072000001.entity.VersionInfo;

import unnamed.UpdateCallback;
import unnamed.ShareUtils;
import unnamed.ActivityTransitions;
import unnamed.Logger;
import unnamed.ToastUtils;
import unnamed.DeviceUtils;
import unnamed.UpdateChecker;

/**
 * 更多界面——列表
 *
 */
public class MoreFragment extends MyFragment implements UpdateCallback {

    /**
     * Header-area entries. Each is wired to itemClickListener in onCreateView and opens its own
     * screen; the scan and shake entries are started for a result.
     */
    private RelativeLayout scanLayout, shakeLayout, nearbyLayout, searchLayout;
    /**
     * Named list entries. contactUsEntry, agentJoinEntry and faqEntry are also the first three
     * slots of menuItems, so a module entry placed there replaces their listener. updateEntry is
     * not in the array and keeps its update-check action, and versionText only shows the app
     * version.
     */
    private TextView updateEntry, agentJoinEntry, contactUsEntry, faqEntry,versionText;
    /**
     * Slots bound, in order, to the ids textView_5 to textView_50. They have no behavior of their
     * own until addMenuItem gives one a label, an icon and a listener through menuItems.
     */
    private TextView menuItem5,menuItem6,menuItem7,menuItem8,menuItem9,menuItem10,menuItem11,menuItem12,menuItem13,menuItem14,menuItem15,
            menuItem16,menuItem17,menuItem18,menuItem19,menuItem20,menuItem21,menuItem22,menuItem23,menuItem24,menuItem25,
            menuItem26,menuItem27,menuItem28,menuItem29,menuItem30,menuItem31,menuItem32,menuItem33,menuItem34,menuItem35,menuItem36,
            menuItem37,menuItem38,menuItem39,menuItem40,menuItem41,menuItem42,menuItem43,menuItem44,menuItem45,menuItem46,menuItem47,
            menuItem48,menuItem49,menuItem50;

    /**
     * Holds the checker from the latest tap on the update entry, so onUpdateResult reads version
     * info from the same checker that reported. It stays null until that entry is first tapped.
     */
    private UpdateChecker updateChecker;
    /**
     * The 49 slots in display order: indexes 0 to 2 are the contact, agent and FAQ entries, and
     * indexes 3 to 48 are menuItem5 to menuItem50. onCreateView has 48 module checks, so at most
     * 48 slots are ever filled and index 48 is never reached by them.
     */
    private TextView[] menuItems = new TextView[49];
    /**
     * Index of the last filled slot, with -1 meaning none. addMenuItem increments it before
     * writing, so the first call fills slot 0.
     */
    private int menuIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs every time the view is recreated, for example when the fragment comes back from the
     * back stack, so every view field is rebound here to the new view tree.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed because onCreateView can run again on the same instance. Without the reset the
        // counter would carry over from the previous view, and filling would start past the slots
        // already used and soon exceed index 48.
        menuIndex = -1;
        // The container supplies only layout parameters; with attachToRoot false, attaching the
        // returned view is left to the fragment framework.
        View view = inflater.inflate(R.layout.more_fragment, container, false);
        scanLayout = (RelativeLayout) view.findViewById(R.id.more_scan_relativelayout);
        shakeLayout = (RelativeLayout) view.findViewById(R.id.more_shake_relativelayout);
        nearbyLayout = (RelativeLayout) view.findViewById(R.id.more_nearby_relativelayout);
        searchLayout = (RelativeLayout) view.findViewById(R.id.more_search_relativelayout);

        // The ids run textView_1 update, textView_2 contact, textView_3 agent, textView_4 FAQ,
        // which differs from the field declaration order; menuItems below follows the id order.
        updateEntry = (TextView) view.findViewById(R.id.textView_1);
        contactUsEntry = (TextView) view.findViewById(R.id.textView_2);
        agentJoinEntry = (TextView) view.findViewById(R.id.textView_3);
        faqEntry = (TextView) view.findViewById(R.id.textView_4);
        versionText = (TextView) view.findViewById(R.id.more_version);

        menuItem5 = (TextView) view.findViewById(R.id.textView_5);
        menuItem6 = (TextView) view.findViewById(R.id.textView_6);
        menuItem7 = (TextView) view.findViewById(R.id.textView_7);
        menuItem8 = (TextView) view.findViewById(R.id.textView_8);
        menuItem9 = (TextView) view.findViewById(R.id.textView_9);
        menuItem10 = (TextView) view.findViewById(R.id.textView_10);
        menuItem11 = (TextView) view.findViewById(R.id.textView_11);
        menuItem12 = (TextView) view.findViewById(R.id.textView_12);
        menuItem13 = (TextView) view.findViewById(R.id.textView_13);
        menuItem14 = (TextView) view.findViewById(R.id.textView_14);
        menuItem15 = (TextView) view.findViewById(R.id.textView_15);
        menuItem16 = (TextView) view.findViewById(R.id.textView_16);
        menuItem17 = (TextView) view.findViewById(R.id.textView_17);
        menuItem18 = (TextView) view.findViewById(R.id.textView_18);
        menuItem19 = (TextView) view.findViewById(R.id.textView_19);
        menuItem20 = (TextView) view.findViewById(R.id.textView_20);
        menuItem21 = (TextView) view.findViewById(R.id.textView_21);
        menuItem22 = (TextView) view.findViewById(R.id.textView_22);
        menuItem23 = (TextView) view.findViewById(R.id.textView_23);
        menuItem24 = (TextView) view.findViewById(R.id.textView_24);
        menuItem25 = (TextView) view.findViewById(R.id.textView_25);
        menuItem26 = (TextView) view.findViewById(R.id.textView_26);
        menuItem27 = (TextView) view.findViewById(R.id.textView_27);
        menuItem28 = (TextView) view.findViewById(R.id.textView_28);
        menuItem29 = (TextView) view.findViewById(R.id.textView_29);
        menuItem30 = (TextView) view.findViewById(R.id.textView_30);
        menuItem31 = (TextView) view.findViewById(R.id.textView_31);
        menuItem32 = (TextView) view.findViewById(R.id.textView_32);
        menuItem33 = (TextView) view.findViewById(R.id.textView_33);
        menuItem34 = (TextView) view.findViewById(R.id.textView_34);
        menuItem35 = (TextView) view.findViewById(R.id.textView_35);
        menuItem36 = (TextView) view.findViewById(R.id.textView_36);
        menuItem37 = (TextView) view.findViewById(R.id.textView_37);
        menuItem38 = (TextView) view.findViewById(R.id.textView_38);
        menuItem39 = (TextView) view.findViewById(R.id.textView_39);
        menuItem40 = (TextView) view.findViewById(R.id.textView_40);
        menuItem41 = (TextView) view.findViewById(R.id.textView_41);
        menuItem42 = (TextView) view.findViewById(R.id.textView_42);
        menuItem43 = (TextView) view.findViewById(R.id.textView_43);
        menuItem44 = (TextView) view.findViewById(R.id.textView_44);
        menuItem45 = (TextView) view.findViewById(R.id.textView_45);
        menuItem46 = (TextView) view.findViewById(R.id.textView_46);
        menuItem47 = (TextView) view.findViewById(R.id.textView_47);
        menuItem48 = (TextView) view.findViewById(R.id.textView_48);
        menuItem49 = (TextView) view.findViewById(R.id.textView_49);
        menuItem50 = (TextView) view.findViewById(R.id.textView_50);
        // Shows the fixed label followed by AppGlobals' version name; a version name of 1.0 gives
        // "当前版本：1.0".
        versionText.setText("当前版本："+AppGlobals.appInfo.getVersionName());

        // These listeners are set before addMenuItem runs. A View keeps only one click listener,
        // so on the contact, agent and FAQ entries the listener set here survives only if no
        // module entry is later placed in that slot.
        scanLayout.setOnClickListener(itemClickListener);
        shakeLayout.setOnClickListener(itemClickListener);
        nearbyLayout.setOnClickListener(itemClickListener);
        searchLayout.setOnClickListener(itemClickListener);
        updateEntry.setOnClickListener(itemClickListener);
        agentJoinEntry.setOnClickListener(itemClickListener);
        faqEntry.setOnClickListener(itemClickListener);
        contactUsEntry.setOnClickListener(itemClickListener);


        // The array order is the on-screen order of module entries, and the first enabled module
        // below takes index 0 (contactUsEntry) whatever it is. For example, with contact_us off
        // and agent_join on, the agent label and listener go into contactUsEntry, and every later
        // module moves up one slot.
        menuItems[0] = contactUsEntry;
        menuItems[1] = agentJoinEntry;
        menuItems[2] = faqEntry;
        menuItems[3] = menuItem5;
        menuItems[4] = menuItem6;
        menuItems[5] = menuItem7;
        menuItems[6] = menuItem8;
        menuItems[7] = menuItem9;
        menuItems[8] = menuItem10;
        menuItems[9] = menuItem11;
        menuItems[10] = menuItem12;
        menuItems[11] = menuItem13;
        menuItems[12] = menuItem14;
        menuItems[13] = menuItem15;
        menuItems[14] = menuItem16;
        menuItems[15] = menuItem17;
        menuItems[16] = menuItem18;
        menuItems[17] = menuItem19;
        menuItems[18] = menuItem20;
        menuItems[19] = menuItem21;
        menuItems[20] = menuItem22;
        menuItems[21] = menuItem23;
        menuItems[22] = menuItem24;
        menuItems[23] = menuItem25;
        menuItems[24] = menuItem26;
        menuItems[25] = menuItem27;
        menuItems[26] = menuItem28;
        menuItems[27] = menuItem29;
        menuItems[28] = menuItem30;
        menuItems[29] = menuItem31;
        menuItems[30] = menuItem32;
        menuItems[31] = menuItem33;
        menuItems[32] = menuItem34;
        menuItems[33] = menuItem35;
        menuItems[34] = menuItem36;
        menuItems[35] = menuItem37;
        menuItems[36] = menuItem38;
        menuItems[37] = menuItem39;
        menuItems[38] = menuItem40;
        menuItems[39] = menuItem41;
        menuItems[40] = menuItem42;
        menuItems[41] = menuItem43;
        menuItems[42] = menuItem44;
        menuItems[43] = menuItem45;
        menuItems[44] = menuItem46;
        menuItems[45] = menuItem47;
        menuItems[46] = menuItem48;
        menuItems[47] = menuItem49;
        menuItems[48] = menuItem50;


        // The order of these checks is the display order. Each enabled flag adds one entry, and a
        // disabled flag leaves no gap because menuIndex only advances inside addMenuItem. The
        // first three pass class literals, so their targets are resolved at compile time.
        if (AppContext.getInstance().moduleConfig.isModule_contact_us()) {
            this.addMenuItem(getString(R.string.nav_indexAA), MoreContactUsActivity.class, R.drawable.more_icon_aa);
        }
        if (AppContext.getInstance().moduleConfig.isModule_agent_join()) {
            this.addMenuItem(getString(R.string.nav_indexP), MoreAgentActivity.class, R.drawable.more_icon_p);
        }
        if (AppContext.getInstance().moduleConfig.isModule_help()) {
            this.addMenuItem(getString(R.string.nav_indexO), MoreHelpFragment.class, R.drawable.more_icon_o);
        }

        // From here on each target is looked up by its fully qualified name. If the class is not
        // in the build, the code only prints a stack trace and gives the module no slot, and the
        // remaining entries still fill consecutive slots.
        if (AppContext.getInstance().moduleConfig.isModule_shop()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexA), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.shop.IndexShopFragment"), R.drawable.more_icon_a);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_enterprise()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexB), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.enterprise.EnterpriseFragment"), R.drawable.more_icon_b);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_deal()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexC), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.deal.DealFragment"), R.drawable.more_icon_c);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_user()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexD), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.user.IndexUserFragment"), R.drawable.more_icon_w);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_news()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexF), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.news.IndexNewsFragment"), R.drawable.more_icon_f);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_shopC()) {
            try {
                // The shop variants C, D and later B reuse the shop icon more_icon_a, each with
                // its own label.
                this.addMenuItem(getString(R.string.nav_indexG), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.shopviewpagerstyle.IndexShopCFragment"), R.drawable.more_icon_a);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_shopD()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexH), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.unnomalliststyle.IndexShopDFragment"), R.drawable.more_icon_a);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_enterprise_yellowpage()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexI), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.enterprise.EnterpriseCompanyFragment"), R.drawable.more_icon_i);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_product()) {
            try {
                // The product flag and the deal_supply flag below both resolve to
                // DealSupplyFragment and differ only in label and icon. With both on, two slots
                // open the same screen.
                this.addMenuItem(getString(R.string.nav_indexJ), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.deal.DealSupplyFragment"), R.drawable.more_icon_j);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_department()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexQ), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.base.model.department.DepartmentFragment"), R.drawable.more_icon_q);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_imagecollection()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexR), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.base.model.imagecollection.ImageCollectionFragment"), R.drawable.more_icon_r);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_imgtextcollection()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexS), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.base.model.imgtextcollection.ImgTextCollectionFragment"), R.drawable.more_icon_s);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_deal_supply()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexT), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.deal.DealSupplyFragment"), R.drawable.more_icon_t);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_deal_buy()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexU), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.deal.DealBuyFragment"), R.drawable.more_icon_u);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_my_position()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexV), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.base.model.myposition.MyPositionFragment"), R.drawable.more_icon_v);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_join_us()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexW), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.base.model.joinus.JoinUsFragment"), R.drawable.more_icon_join_us);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_enterprise_culture()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexX), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.base.model.enterpriseculture.EnterpriseCultureFragment"), R.drawable.more_icon_x);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_offcial_website()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexY), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.base.model.officalwebsite.OfficalWebsiteFragment"), R.drawable.more_icon_y);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_onekey_dail()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexZ), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.base.model.dail.DailFragment"), R.drawable.more_icon_z);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_weather()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexAB), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.base.model.weather.WeatherFragment"), R.drawable.more_icon_ab);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_shopB()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexAC), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.shopmodulecstyle.IndexShopBFragment"), R.drawable.more_icon_a);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_video()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexAD), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.video.VideoFragment"), R.drawable.more_icon_ad);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_cart()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexAE), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.cart.CartFragment2"), R.drawable.more_icon_ae);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_vote()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexAG), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.vote.VoteFragment"), R.drawable.more_icon_ag);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_bbs()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexAH), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.BBSHomeFragment"), R.drawable.more_icon_ah);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_category()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexAI), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.base.model.classify.ModuleClassifyFragment"), R.drawable.more_icon_ai);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_aptitudes()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexAJ), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.base.model.AptitudesFragment"), R.drawable.more_icon_aj);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        // The homeA to homeN checks follow one pattern: labels nav_indexBA to nav_indexBN, icons
        // more_icon_ba to more_icon_bn, and classes HomeAFragment to HomeNFragment under
        // library.home.
        if (AppContext.getInstance().moduleConfig.isModule_homeA()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexBA), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.home.HomeAFragment"), R.drawable.more_icon_ba);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_homeB()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexBB), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.home.HomeBFragment"), R.drawable.more_icon_bb);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_homeC()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexBC), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.home.HomeCFragment"), R.drawable.more_icon_bc);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_homeD()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexBD), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.home.HomeDFragment"), R.drawable.more_icon_bd);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_homeE()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexBE), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.home.HomeEFragment"), R.drawable.more_icon_be);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_homeF()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexBF), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.home.HomeFFragment"), R.drawable.more_icon_bf);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_homeG()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexBG), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.home.HomeGFragment"), R.drawable.more_icon_bg);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_homeH()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexBH), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.home.HomeHFragment"), R.drawable.more_icon_bh);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_homeI()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexBI), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.home.HomeIFragment"), R.drawable.more_icon_bi);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_homeJ()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexBJ), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.home.HomeJFragment"), R.drawable.more_icon_bj);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_homeK()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexBK), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.home.HomeKFragment"), R.drawable.more_icon_bk);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_homeL()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexBL), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.home.HomeLFragment"), R.drawable.more_icon_bl);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_homeM()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexBM), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.home.HomeMFragment"), R.drawable.more_icon_bm);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_homeN()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexBN), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.home.HomeNFragment"), R.drawable.more_icon_bn);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Group, chat, album and logistics come last, so they take the highest filled slots; with
        // every flag on, logistics lands at index 47.
        if (AppContext.getInstance().moduleConfig.isModule_group()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexAK), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.library.groupbuy.GroupBuyFragment"), R.drawable.more_icon_ak);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_chat()) {
            try {
                this.addMenuItem(getString(R.string.nav_indexAL), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.chat.RongChatListFragment"), R.drawable.more_icon_al);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_album())
        {
            try {
                this.addMenuItem(getString(R.string.nav_indexAM), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.base.model.album.AlbumFragment"), R.drawable.more_icon_am);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (AppContext.getInstance().moduleConfig.isModule_logistics())
        {
            try {
                this.addMenuItem(getString(R.string.nav_indexAN), Class.forName("com.zx.huizhoushoujijiaoyipingtai2016072000001.base.model.kuaidi.KuaidiFragment"), R.drawable.more_icon_an);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Slots never reached by addMenuItem keep the text and visibility set in the layout,
        // because only addMenuItem makes a slot visible.
        return view;
    }

    /**
     * Fills the next free slot with a label, a top icon and a click listener for targetClass.
     * Precondition: menuIndex + 1 must be below 49, or the array write throws
     * ArrayIndexOutOfBoundsException. Each call moves menuIndex forward by one, and in this class
     * only onCreateView moves it back.
     */
    private void addMenuItem(String name, final Class<?> targetClass, int resId) {
        menuIndex++;
        menuItems[menuIndex].setText(name);
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route is chosen at click time from the class itself. A subclass of Activity
                // is started directly with an explicit Intent, and any other class is handed to
                // HomeIntentActivity by name.
                if (Activity.class.isAssignableFrom(targetClass)) {
                    Intent intent = new Intent(getActivity(), targetClass);
                    startActivity(intent);
                    ActivityTransitions.applyEnterAnimation(getActivity());
                }
                else {
                    Intent intent = new Intent(getActivity(), HomeIntentActivity.class);
                    // The full binary name, such as
                    // com.zx.huizhoushoujijiaoyipingtai2016072000001.library.news.IndexNewsFragment,
                    // is passed as a String under the key "className", so the code reading this
                    // extra has to use the same key.
                    intent.putExtra("className", targetClass.getName());
                    startActivity(intent);

                    ActivityTransitions.applyEnterAnimation(getActivity());
                }
            }
        };
        menuItems[menuIndex].setOnClickListener(listener);
        menuItems[menuIndex].setVisibility(View.VISIBLE);
        // The arguments are left, top, right and bottom, so the icon is placed above the label;
        // intrinsic bounds keep the drawable at its own size.
        menuItems[menuIndex].setCompoundDrawablesWithIntrinsicBounds(null
                , this.getResources().getDrawable(resId)
                , null
                , null);
    }

    /**
     * Shared by every fixed entry; it finds the action by comparing the clicked view by reference
     * with each field. It is a field initializer, so it is set when the fragment is constructed,
     * before onCreateView reads it, even though it is declared after that method.
     */
    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == scanLayout) {
                //开启二维码
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                // Scan uses request code 100 and shake uses code 0. onActivityResult does not
                // check the request code, so results from both are handled the same way.
                MoreFragment.this.startActivityForResult(intent, 100);
            }
            if (v == shakeLayout) {
                Intent intent = new Intent(getActivity(), MoreShakeActivity.class);
                MoreFragment.this.startActivityForResult(intent, 0);
            }
            if (v == agentJoinEntry) {
                Intent intent = new Intent(getActivity(), MoreAgentActivity.class);
                MoreFragment.this.startActivity(intent);
                ActivityTransitions.applyEnterAnimation(getActivity());
            }
            if (v == searchLayout) {
                Intent intent = new Intent(getActivity(), MoreSearchActivity.class);
                MoreFragment.this.startActivity(intent);
            }
            if (v == updateEntry) {
                // A new checker is made on each tap, with this fragment as its callback. The field
                // keeps the newest one so onUpdateResult can read its version info.
                updateChecker = new UpdateChecker(MoreFragment.this);
                updateChecker.check();
            }
            if (v == nearbyLayout) {
                Intent intent = new Intent(getActivity(), MoreNearbyActivity.class);
                MoreFragment.this.startActivity(intent);
            }
            if (v == faqEntry) {
                Intent intent = new Intent(getActivity(), ProgressWebViewActivity.class);
                // The FAQ page address ends with the current subsiteCode from AppContext, read at
                // tap time, so the page shown follows the active subsite.
                intent.putExtra("url", "http://app.vendor.example/mobile.do?act=sysConfigView&content=content&alias=FAQ&subsiteCode=" + AppContext.getInstance().subsiteCode);
                MoreFragment.this.startActivity(intent);
            }
            // Reached only while contactUsEntry has not been taken over by addMenuItem; once it
            // has, the module listener handles the tap instead.
            if (v == contactUsEntry) {
                Intent intent = new Intent(getActivity(), MoreContactUsActivity.class);
                MoreFragment.this.startActivity(intent);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.log("");
        // Any RESULT_OK, from either the scan (code 100) or the shake (code 0) screen, opens
        // MoreMessageShowActivity with every extra of the result copied over. Other result codes
        // do nothing.
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(getActivity(), MoreMessageShowActivity.class);
            intent.putExtras(data.getExtras());
            startActivity(intent);
        }
    }

    @Override
    protected String getTitle() {
        // The header title comes from the string resource nav_indexE.
        return super.getResources().getString(R.string.nav_indexE);
    }

    @Override
    public void onUpdateResult(int resultCode) {
        // A result that arrives while the fragment is not resumed, for example after the user has
        // left during the check, is dropped, so no update dialog opens over another screen.
        if (isResumed()) {
            switch (resultCode) {
                // Only UPDATE_AVAILABLE leads to the update dialog. Every other code is ignored
                // silently.
                case UpdateChecker.UPDATE_AVAILABLE:
                    // updateChecker is null only if the update entry was never tapped in this
                    // fragment's lifetime; in that case no dialog is shown.
                    if (updateChecker != null) {
                        VersionInfo version = updateChecker.getVersionInfo();
                        UpdateHelper.show(getActivity(), getFragmentManager(), version, true);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showToast(String msg, int duration) {
        // Same resumed guard as onUpdateResult: a toast requested while the fragment is paused or
        // stopped is discarded. Only the message is passed on to ToastUtils.
        if (isResumed()) {
            ToastUtils.show(getActivity(), msg);
        }
    }

    @Override
    protected boolean setupBackButton(ImageButton backButton) {
        // The back button is wired only when DeviceUtils reports back support. The return value
        // tells the caller whether the button was set up: true after attaching the listener, false
        // with the button left untouched.
        if (DeviceUtils.isBackSupported()) {
            backButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Delegates to the host activity's back handling, which gives the same result
                    // as pressing the system back key.
                    getActivity().onBackPressed();
                }
            });
            return true;
        }
        return false;
    }

    @Override
    protected boolean setupShareButton(ImageButton shareButton) {
        // Always set up, so this method always returns true. A tap shares the app name as the
        // title and, as the text, the app name + "下载地址：" + downloadUrl; for app name X and URL u
        // that gives "X下载地址：u". The URL is read from AppContext at tap time.
        shareButton.setImageResource(R.drawable.ic_more_share);
        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.share(getActivity(), getActivity().getResources().getString(R.string.app_name),
                        getActivity().getResources().getString(R.string.app_name) + "下载地址：" + AppContext.getInstance().downloadUrl);
            }
        });
        return true;
    }
}
