/*
 * One boolean per module, filled by Gson from the settings JSON in AppContext.onCreate and kept in
 * AppContext.moduleConfig. The More screen reads it through the is… getters. Gson sets the private
 * fields by reflection, matching each JSON key to the field of exactly the same name, so a renamed
 * field no longer receives its key and stays false, as does any key the file leaves out. There are
 * no setters: a different configuration is a new object, as the test builds with Gson.fromJson.
 */
package com.zx.huizhoushoujijiaoyipingtai2016072000001.entity;

/**
 * Which modules the More screen lists, one flag each, read from the module_… names of the settings file.
 */
public class ModuleConfig {

    /**
     * A true flag does not by itself give an entry. The test turns on module_help, module_shop,
     * module_homeA and module_contact_us together, and only contact_us and help gain slots on the
     * More screen.
     */
    private boolean module_contact_us;
    private boolean module_agent_join;
    private boolean module_help;
    private boolean module_shop;
    private boolean module_enterprise;
    private boolean module_deal;
    private boolean module_user;
    private boolean module_news;
    /**
     * Keys are matched exactly as the fields are spelled, letter case included, so module_shopB
     * and module_shopb would be different keys.
     */
    private boolean module_shopC;
    private boolean module_shopD;
    private boolean module_enterprise_yellowpage;
    private boolean module_product;
    private boolean module_department;
    private boolean module_imagecollection;
    private boolean module_imgtextcollection;
    private boolean module_deal_supply;
    private boolean module_deal_buy;
    private boolean module_my_position;
    private boolean module_join_us;
    private boolean module_enterprise_culture;
    private boolean module_offcial_website;
    private boolean module_onekey_dail;
    private boolean module_weather;
    private boolean module_shopB;
    private boolean module_video;
    private boolean module_cart;
    private boolean module_vote;
    private boolean module_bbs;
    private boolean module_category;
    private boolean module_aptitudes;
    /**
     * module_homeA to module_homeN are fourteen separate flags; in the test, module_homeA being
     * true adds no entry to the More screen.
     */
    private boolean module_homeA;
    private boolean module_homeB;
    private boolean module_homeC;
    private boolean module_homeD;
    private boolean module_homeE;
    private boolean module_homeF;
    private boolean module_homeG;
    private boolean module_homeH;
    private boolean module_homeI;
    private boolean module_homeJ;
    private boolean module_homeK;
    private boolean module_homeL;
    private boolean module_homeM;
    private boolean module_homeN;
    private boolean module_group;
    private boolean module_chat;
    private boolean module_album;
    private boolean module_logistics;

    /**
     * The getters only return fields, in the JavaBeans is… form for booleans, and nothing here
     * changes a flag after Gson builds the object.
     */
    public boolean isModule_contact_us() { return module_contact_us; }
    public boolean isModule_agent_join() { return module_agent_join; }
    public boolean isModule_help() { return module_help; }
    public boolean isModule_shop() { return module_shop; }
    public boolean isModule_enterprise() { return module_enterprise; }
    public boolean isModule_deal() { return module_deal; }
    public boolean isModule_user() { return module_user; }
    public boolean isModule_news() { return module_news; }
    public boolean isModule_shopC() { return module_shopC; }
    public boolean isModule_shopD() { return module_shopD; }
    public boolean isModule_enterprise_yellowpage() { return module_enterprise_yellowpage; }
    public boolean isModule_product() { return module_product; }
    public boolean isModule_department() { return module_department; }
    public boolean isModule_imagecollection() { return module_imagecollection; }
    public boolean isModule_imgtextcollection() { return module_imgtextcollection; }
    public boolean isModule_deal_supply() { return module_deal_supply; }
    public boolean isModule_deal_buy() { return module_deal_buy; }
    public boolean isModule_my_position() { return module_my_position; }
    public boolean isModule_join_us() { return module_join_us; }
    public boolean isModule_enterprise_culture() { return module_enterprise_culture; }
    public boolean isModule_offcial_website() { return module_offcial_website; }
    public boolean isModule_onekey_dail() { return module_onekey_dail; }
    public boolean isModule_weather() { return module_weather; }
    public boolean isModule_shopB() { return module_shopB; }
    public boolean isModule_video() { return module_video; }
    public boolean isModule_cart() { return module_cart; }
    public boolean isModule_vote() { return module_vote; }
    public boolean isModule_bbs() { return module_bbs; }
    public boolean isModule_category() { return module_category; }
    public boolean isModule_aptitudes() { return module_aptitudes; }
    public boolean isModule_homeA() { return module_homeA; }
    public boolean isModule_homeB() { return module_homeB; }
    public boolean isModule_homeC() { return module_homeC; }
    public boolean isModule_homeD() { return module_homeD; }
    public boolean isModule_homeE() { return module_homeE; }
    public boolean isModule_homeF() { return module_homeF; }
    public boolean isModule_homeG() { return module_homeG; }
    public boolean isModule_homeH() { return module_homeH; }
    public boolean isModule_homeI() { return module_homeI; }
    public boolean isModule_homeJ() { return module_homeJ; }
    public boolean isModule_homeK() { return module_homeK; }
    public boolean isModule_homeL() { return module_homeL; }
    public boolean isModule_homeM() { return module_homeM; }
    public boolean isModule_homeN() { return module_homeN; }
    public boolean isModule_group() { return module_group; }
    public boolean isModule_chat() { return module_chat; }
    public boolean isModule_album() { return module_album; }
    public boolean isModule_logistics() { return module_logistics; }
}
