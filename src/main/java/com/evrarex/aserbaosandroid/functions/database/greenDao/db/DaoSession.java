/*
 * Builds one session's set of greenDAO data access objects over a single Database, with one DAO
 * for each of the app's 34 entity types. The constructor works per DAO: it takes the shared
 * configuration map, clones each entry, gives the clone an identity scope of the requested type,
 * builds the DAO from that clone and this session, and registers the DAO against its entity class.
 * That registration lets the inherited session-level methods, such as insert, update, delete and
 * load by entity class, find the right DAO. The config fields own the per-session entity caches,
 * which clear() empties, and the getters hand out the DAOs created once in the constructor.
 */
package com.evrarex.aserbaosandroid.functions.database.greenDao.db;

import com.prilatro.DataBean.CollectionUserBean;
import com.prilatro.login.Pojo.LoginPhonePojo;
import com.prilatro.main.BroadcastGymnasticsPack.Pojo.BroadcastLsitPojo;
import com.prilatro.main.BroadcastGymnasticsPack.Pojo.BroadcastMainTitlePojo;
import com.prilatro.main.BroadcastGymnasticsPack.Pojo.BroadcastRankItemPojo;
import com.prilatro.main.BroadcastGymnasticsPack.Pojo.BroadcastVideoPojo;
import com.prilatro.main.FindPack.FindPojo.ClubPojo;
import com.prilatro.main.FindPack.FindPojo.SocietyPojo;
import com.prilatro.main.majorMatchPack.Boradcast.Pojo.MajorBroadcastTitlePojo;
import com.prilatro.main.majorMatchPack.Boradcast.Pojo.MajorBroadcastVideoPojo;
import com.prilatro.main.majorMatchPack.Pojo.MajorSportClassPojo;
import com.prilatro.main.movementPack.PojoPack.LatlngBean;
import com.prilatro.main.movementPack.PojoPack.StepBean;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainMatchPojo;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainPojo;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainSchoolPojo;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainSocietyPojo;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainTrainPojo;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomePojo;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeStadiumsPojo;
import com.prilatro.main.onlineActivitiePack.Pojo.OnlineActiviteMainRankPojo;
import com.prilatro.main.onlineActivitiePack.Pojo.OnlineActiviteMainVideoPojo;
import com.prilatro.main.sportsFitnessPack.PojoPack.SportsFitnessMainTitleBannerPojo;
import com.prilatro.main.sportsFitnessPack.PojoPack.SportsFitnessSearchPojo;
import com.prilatro.main.stadiumsPack.PojoPack.StadiumsSelectItemPojo;
import com.prilatro.pojo.AboutsPojo;
import com.prilatro.pojo.FinderPojo;
import com.prilatro.pojo.HealthSportPojo;
import com.prilatro.pojo.HealthSportTitlePojo;
import com.prilatro.pojo.HealthTeacherPojo2;
import com.prilatro.pojo.LocationPojo;
import com.prilatro.pojo.MySociaContactByUserPojo;
import com.prilatro.pojo.SchoolPojo;
import com.prilatro.pojo.SportClassPojo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the DAO configurations, each holding the table metadata its DAO needs
     * plus the identity scope (entity cache) that initIdentityScope attaches. clear() works on
     * these fields, not on the DAOs. Every config field must stay paired with exactly one DAO
     * field, one clone-and-scope block, one registerDao call and one clearIdentityScope line.
     */
    private final DaoConfig collectionUserBeanDaoConfig;
    private final DaoConfig loginPhonePojoDaoConfig;
    private final DaoConfig broadcastLsitPojoDaoConfig;
    private final DaoConfig broadcastMainTitlePojoDaoConfig;
    private final DaoConfig broadcastRankItemPojoDaoConfig;
    private final DaoConfig broadcastVideoPojoDaoConfig;
    private final DaoConfig clubPojoDaoConfig;
    private final DaoConfig societyPojoDaoConfig;
    private final DaoConfig majorBroadcastTitlePojoDaoConfig;
    private final DaoConfig majorBroadcastVideoPojoDaoConfig;
    private final DaoConfig majorSportClassPojoDaoConfig;
    private final DaoConfig latlngBeanDaoConfig;
    private final DaoConfig stepBeanDaoConfig;
    private final DaoConfig homeMainMatchPojoDaoConfig;
    private final DaoConfig homeMainPojoDaoConfig;
    private final DaoConfig homeMainSchoolPojoDaoConfig;
    private final DaoConfig homeMainSocietyPojoDaoConfig;
    private final DaoConfig homeMainTrainPojoDaoConfig;
    private final DaoConfig homePojoDaoConfig;
    private final DaoConfig homeStadiumsPojoDaoConfig;
    private final DaoConfig onlineActiviteMainRankPojoDaoConfig;
    private final DaoConfig onlineActiviteMainVideoPojoDaoConfig;
    private final DaoConfig sportsFitnessMainTitleBannerPojoDaoConfig;
    private final DaoConfig sportsFitnessSearchPojoDaoConfig;
    private final DaoConfig stadiumsSelectItemPojoDaoConfig;
    private final DaoConfig aboutsPojoDaoConfig;
    private final DaoConfig finderPojoDaoConfig;
    private final DaoConfig healthSportPojoDaoConfig;
    private final DaoConfig healthSportTitlePojoDaoConfig;
    private final DaoConfig healthTeacherPojo2DaoConfig;
    private final DaoConfig locationPojoDaoConfig;
    private final DaoConfig mySociaContactByUserPojoDaoConfig;
    private final DaoConfig schoolPojoDaoConfig;
    private final DaoConfig sportClassPojoDaoConfig;

    /**
     * One DAO per entity type, each final and created once in the constructor, so all of them
     * share this session's Database and identity scopes for the session's whole life.
     */
    private final CollectionUserBeanDao collectionUserBeanDao;
    private final LoginPhonePojoDao loginPhonePojoDao;
    private final BroadcastLsitPojoDao broadcastLsitPojoDao;
    private final BroadcastMainTitlePojoDao broadcastMainTitlePojoDao;
    private final BroadcastRankItemPojoDao broadcastRankItemPojoDao;
    private final BroadcastVideoPojoDao broadcastVideoPojoDao;
    private final ClubPojoDao clubPojoDao;
    private final SocietyPojoDao societyPojoDao;
    private final MajorBroadcastTitlePojoDao majorBroadcastTitlePojoDao;
    private final MajorBroadcastVideoPojoDao majorBroadcastVideoPojoDao;
    private final MajorSportClassPojoDao majorSportClassPojoDao;
    private final LatlngBeanDao latlngBeanDao;
    private final StepBeanDao stepBeanDao;
    private final HomeMainMatchPojoDao homeMainMatchPojoDao;
    private final HomeMainPojoDao homeMainPojoDao;
    private final HomeMainSchoolPojoDao homeMainSchoolPojoDao;
    private final HomeMainSocietyPojoDao homeMainSocietyPojoDao;
    private final HomeMainTrainPojoDao homeMainTrainPojoDao;
    private final HomePojoDao homePojoDao;
    private final HomeStadiumsPojoDao homeStadiumsPojoDao;
    private final OnlineActiviteMainRankPojoDao onlineActiviteMainRankPojoDao;
    private final OnlineActiviteMainVideoPojoDao onlineActiviteMainVideoPojoDao;
    private final SportsFitnessMainTitleBannerPojoDao sportsFitnessMainTitleBannerPojoDao;
    private final SportsFitnessSearchPojoDao sportsFitnessSearchPojoDao;
    private final StadiumsSelectItemPojoDao stadiumsSelectItemPojoDao;
    private final AboutsPojoDao aboutsPojoDao;
    private final FinderPojoDao finderPojoDao;
    private final HealthSportPojoDao healthSportPojoDao;
    private final HealthSportTitlePojoDao healthSportTitlePojoDao;
    private final HealthTeacherPojo2Dao healthTeacherPojo2Dao;
    private final LocationPojoDao locationPojoDao;
    private final MySociaContactByUserPojoDao mySociaContactByUserPojoDao;
    private final SchoolPojoDao schoolPojoDao;
    private final SportClassPojoDao sportClassPojoDao;

    /**
     * Expects daoConfigMap to hold an entry keyed by every one of the 34 DAO classes used below. A
     * missing key makes get return null, and the clone() that follows then throws
     * NullPointerException, aborting construction. The type argument sets caching for all DAOs at
     * once: IdentityScopeType.Session caches loaded entities by key, while IdentityScopeType.None
     * keeps no cache.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
            daoConfigMap) {
        // Hands the Database to AbstractDaoSession, where the inherited session methods use it;
        // Java requires this call before any field of this class is assigned.
        super(db);

        // Cloning before initIdentityScope ties the new scope to this session's copy rather than
        // to the map entry. Other sessions built from the same map therefore keep their own caches
        // and never see entities loaded here.
        collectionUserBeanDaoConfig = daoConfigMap.get(CollectionUserBeanDao.class).clone();
        collectionUserBeanDaoConfig.initIdentityScope(type);

        // The copy must receive its identity scope here, before the DAO is constructed further
        // down, because a greenDAO DAO picks up the scope its config holds at construction time.
        loginPhonePojoDaoConfig = daoConfigMap.get(LoginPhonePojoDao.class).clone();
        loginPhonePojoDaoConfig.initIdentityScope(type);

        broadcastLsitPojoDaoConfig = daoConfigMap.get(BroadcastLsitPojoDao.class).clone();
        broadcastLsitPojoDaoConfig.initIdentityScope(type);

        broadcastMainTitlePojoDaoConfig = daoConfigMap.get(BroadcastMainTitlePojoDao.class).clone();
        broadcastMainTitlePojoDaoConfig.initIdentityScope(type);

        broadcastRankItemPojoDaoConfig = daoConfigMap.get(BroadcastRankItemPojoDao.class).clone();
        broadcastRankItemPojoDaoConfig.initIdentityScope(type);

        broadcastVideoPojoDaoConfig = daoConfigMap.get(BroadcastVideoPojoDao.class).clone();
        broadcastVideoPojoDaoConfig.initIdentityScope(type);

        clubPojoDaoConfig = daoConfigMap.get(ClubPojoDao.class).clone();
        clubPojoDaoConfig.initIdentityScope(type);

        societyPojoDaoConfig = daoConfigMap.get(SocietyPojoDao.class).clone();
        societyPojoDaoConfig.initIdentityScope(type);

        majorBroadcastTitlePojoDaoConfig = daoConfigMap.get(MajorBroadcastTitlePojoDao.class).clone();
        majorBroadcastTitlePojoDaoConfig.initIdentityScope(type);

        majorBroadcastVideoPojoDaoConfig = daoConfigMap.get(MajorBroadcastVideoPojoDao.class).clone();
        majorBroadcastVideoPojoDaoConfig.initIdentityScope(type);

        majorSportClassPojoDaoConfig = daoConfigMap.get(MajorSportClassPojoDao.class).clone();
        majorSportClassPojoDaoConfig.initIdentityScope(type);

        latlngBeanDaoConfig = daoConfigMap.get(LatlngBeanDao.class).clone();
        latlngBeanDaoConfig.initIdentityScope(type);

        stepBeanDaoConfig = daoConfigMap.get(StepBeanDao.class).clone();
        stepBeanDaoConfig.initIdentityScope(type);

        homeMainMatchPojoDaoConfig = daoConfigMap.get(HomeMainMatchPojoDao.class).clone();
        homeMainMatchPojoDaoConfig.initIdentityScope(type);

        homeMainPojoDaoConfig = daoConfigMap.get(HomeMainPojoDao.class).clone();
        homeMainPojoDaoConfig.initIdentityScope(type);

        homeMainSchoolPojoDaoConfig = daoConfigMap.get(HomeMainSchoolPojoDao.class).clone();
        homeMainSchoolPojoDaoConfig.initIdentityScope(type);

        homeMainSocietyPojoDaoConfig = daoConfigMap.get(HomeMainSocietyPojoDao.class).clone();
        homeMainSocietyPojoDaoConfig.initIdentityScope(type);

        homeMainTrainPojoDaoConfig = daoConfigMap.get(HomeMainTrainPojoDao.class).clone();
        homeMainTrainPojoDaoConfig.initIdentityScope(type);

        homePojoDaoConfig = daoConfigMap.get(HomePojoDao.class).clone();
        homePojoDaoConfig.initIdentityScope(type);

        homeStadiumsPojoDaoConfig = daoConfigMap.get(HomeStadiumsPojoDao.class).clone();
        homeStadiumsPojoDaoConfig.initIdentityScope(type);

        // The map is keyed by Class objects, so the key must be exactly the DAO class later built
        // from this config; a different class here would attach the wrong table metadata.
        onlineActiviteMainRankPojoDaoConfig = daoConfigMap.get(OnlineActiviteMainRankPojoDao.class).clone();
        onlineActiviteMainRankPojoDaoConfig.initIdentityScope(type);

        onlineActiviteMainVideoPojoDaoConfig = daoConfigMap.get(OnlineActiviteMainVideoPojoDao.class).clone();
        onlineActiviteMainVideoPojoDaoConfig.initIdentityScope(type);

        sportsFitnessMainTitleBannerPojoDaoConfig = daoConfigMap.get(SportsFitnessMainTitleBannerPojoDao.class).clone();
        sportsFitnessMainTitleBannerPojoDaoConfig.initIdentityScope(type);

        sportsFitnessSearchPojoDaoConfig = daoConfigMap.get(SportsFitnessSearchPojoDao.class).clone();
        sportsFitnessSearchPojoDaoConfig.initIdentityScope(type);

        stadiumsSelectItemPojoDaoConfig = daoConfigMap.get(StadiumsSelectItemPojoDao.class).clone();
        stadiumsSelectItemPojoDaoConfig.initIdentityScope(type);

        aboutsPojoDaoConfig = daoConfigMap.get(AboutsPojoDao.class).clone();
        aboutsPojoDaoConfig.initIdentityScope(type);

        finderPojoDaoConfig = daoConfigMap.get(FinderPojoDao.class).clone();
        finderPojoDaoConfig.initIdentityScope(type);

        healthSportPojoDaoConfig = daoConfigMap.get(HealthSportPojoDao.class).clone();
        healthSportPojoDaoConfig.initIdentityScope(type);

        healthSportTitlePojoDaoConfig = daoConfigMap.get(HealthSportTitlePojoDao.class).clone();
        healthSportTitlePojoDaoConfig.initIdentityScope(type);

        healthTeacherPojo2DaoConfig = daoConfigMap.get(HealthTeacherPojo2Dao.class).clone();
        healthTeacherPojo2DaoConfig.initIdentityScope(type);

        locationPojoDaoConfig = daoConfigMap.get(LocationPojoDao.class).clone();
        locationPojoDaoConfig.initIdentityScope(type);

        mySociaContactByUserPojoDaoConfig = daoConfigMap.get(MySociaContactByUserPojoDao.class).clone();
        mySociaContactByUserPojoDaoConfig.initIdentityScope(type);

        schoolPojoDaoConfig = daoConfigMap.get(SchoolPojoDao.class).clone();
        schoolPojoDaoConfig.initIdentityScope(type);

        // Last clone-and-scope block; from here on every config field is set and scoped, which the
        // DAO construction below depends on.
        sportClassPojoDaoConfig = daoConfigMap.get(SportClassPojoDao.class).clone();
        sportClassPojoDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs are ready. Each receives its own config plus a
        // reference to this session while the constructor is still running, so nothing reached
        // through that reference should rely on DAO fields assigned later in this constructor.
        collectionUserBeanDao = new CollectionUserBeanDao(collectionUserBeanDaoConfig, this);
        loginPhonePojoDao = new LoginPhonePojoDao(loginPhonePojoDaoConfig, this);
        broadcastLsitPojoDao = new BroadcastLsitPojoDao(broadcastLsitPojoDaoConfig, this);
        broadcastMainTitlePojoDao = new BroadcastMainTitlePojoDao(broadcastMainTitlePojoDaoConfig, this);
        broadcastRankItemPojoDao = new BroadcastRankItemPojoDao(broadcastRankItemPojoDaoConfig, this);
        broadcastVideoPojoDao = new BroadcastVideoPojoDao(broadcastVideoPojoDaoConfig, this);
        clubPojoDao = new ClubPojoDao(clubPojoDaoConfig, this);
        societyPojoDao = new SocietyPojoDao(societyPojoDaoConfig, this);
        majorBroadcastTitlePojoDao = new MajorBroadcastTitlePojoDao(majorBroadcastTitlePojoDaoConfig, this);
        majorBroadcastVideoPojoDao = new MajorBroadcastVideoPojoDao(majorBroadcastVideoPojoDaoConfig, this);
        majorSportClassPojoDao = new MajorSportClassPojoDao(majorSportClassPojoDaoConfig, this);
        latlngBeanDao = new LatlngBeanDao(latlngBeanDaoConfig, this);
        stepBeanDao = new StepBeanDao(stepBeanDaoConfig, this);
        homeMainMatchPojoDao = new HomeMainMatchPojoDao(homeMainMatchPojoDaoConfig, this);
        homeMainPojoDao = new HomeMainPojoDao(homeMainPojoDaoConfig, this);
        homeMainSchoolPojoDao = new HomeMainSchoolPojoDao(homeMainSchoolPojoDaoConfig, this);
        homeMainSocietyPojoDao = new HomeMainSocietyPojoDao(homeMainSocietyPojoDaoConfig, this);
        homeMainTrainPojoDao = new HomeMainTrainPojoDao(homeMainTrainPojoDaoConfig, this);
        homePojoDao = new HomePojoDao(homePojoDaoConfig, this);
        homeStadiumsPojoDao = new HomeStadiumsPojoDao(homeStadiumsPojoDaoConfig, this);
        onlineActiviteMainRankPojoDao = new OnlineActiviteMainRankPojoDao(onlineActiviteMainRankPojoDaoConfig, this);
        onlineActiviteMainVideoPojoDao = new OnlineActiviteMainVideoPojoDao(onlineActiviteMainVideoPojoDaoConfig, this);
        sportsFitnessMainTitleBannerPojoDao = new SportsFitnessMainTitleBannerPojoDao(sportsFitnessMainTitleBannerPojoDaoConfig, this);
        sportsFitnessSearchPojoDao = new SportsFitnessSearchPojoDao(sportsFitnessSearchPojoDaoConfig, this);
        stadiumsSelectItemPojoDao = new StadiumsSelectItemPojoDao(stadiumsSelectItemPojoDaoConfig, this);
        aboutsPojoDao = new AboutsPojoDao(aboutsPojoDaoConfig, this);
        finderPojoDao = new FinderPojoDao(finderPojoDaoConfig, this);
        healthSportPojoDao = new HealthSportPojoDao(healthSportPojoDaoConfig, this);
        healthSportTitlePojoDao = new HealthSportTitlePojoDao(healthSportTitlePojoDaoConfig, this);
        healthTeacherPojo2Dao = new HealthTeacherPojo2Dao(healthTeacherPojo2DaoConfig, this);
        locationPojoDao = new LocationPojoDao(locationPojoDaoConfig, this);
        mySociaContactByUserPojoDao = new MySociaContactByUserPojoDao(mySociaContactByUserPojoDaoConfig, this);
        schoolPojoDao = new SchoolPojoDao(schoolPojoDaoConfig, this);
        // Last construction; every DAO field is now assigned, so no registration below passes a
        // null DAO.
        sportClassPojoDao = new SportClassPojoDao(sportClassPojoDaoConfig, this);

        // registerDao records an entity-class-to-DAO mapping inside AbstractDaoSession. After
        // this, a call such as session.insert(someClubPojo) or session.load(ClubPojo.class, key)
        // is routed to clubPojoDao. An entity class left out of these calls would find no DAO
        // through the session-level methods, even though its getter still works.
        registerDao(CollectionUserBean.class, collectionUserBeanDao);
        registerDao(LoginPhonePojo.class, loginPhonePojoDao);
        registerDao(BroadcastLsitPojo.class, broadcastLsitPojoDao);
        registerDao(BroadcastMainTitlePojo.class, broadcastMainTitlePojoDao);
        registerDao(BroadcastRankItemPojo.class, broadcastRankItemPojoDao);
        registerDao(BroadcastVideoPojo.class, broadcastVideoPojoDao);
        registerDao(ClubPojo.class, clubPojoDao);
        registerDao(SocietyPojo.class, societyPojoDao);
        registerDao(MajorBroadcastTitlePojo.class, majorBroadcastTitlePojoDao);
        registerDao(MajorBroadcastVideoPojo.class, majorBroadcastVideoPojoDao);
        registerDao(MajorSportClassPojo.class, majorSportClassPojoDao);
        registerDao(LatlngBean.class, latlngBeanDao);
        registerDao(StepBean.class, stepBeanDao);
        registerDao(HomeMainMatchPojo.class, homeMainMatchPojoDao);
        registerDao(HomeMainPojo.class, homeMainPojoDao);
        registerDao(HomeMainSchoolPojo.class, homeMainSchoolPojoDao);
        registerDao(HomeMainSocietyPojo.class, homeMainSocietyPojoDao);
        registerDao(HomeMainTrainPojo.class, homeMainTrainPojoDao);
        registerDao(HomePojo.class, homePojoDao);
        registerDao(HomeStadiumsPojo.class, homeStadiumsPojoDao);
        registerDao(OnlineActiviteMainRankPojo.class, onlineActiviteMainRankPojoDao);
        registerDao(OnlineActiviteMainVideoPojo.class, onlineActiviteMainVideoPojoDao);
        registerDao(SportsFitnessMainTitleBannerPojo.class, sportsFitnessMainTitleBannerPojoDao);
        registerDao(SportsFitnessSearchPojo.class, sportsFitnessSearchPojoDao);
        registerDao(StadiumsSelectItemPojo.class, stadiumsSelectItemPojoDao);
        registerDao(AboutsPojo.class, aboutsPojoDao);
        registerDao(FinderPojo.class, finderPojoDao);
        registerDao(HealthSportPojo.class, healthSportPojoDao);
        registerDao(HealthSportTitlePojo.class, healthSportTitlePojoDao);
        registerDao(HealthTeacherPojo2.class, healthTeacherPojo2Dao);
        registerDao(LocationPojo.class, locationPojoDao);
        registerDao(MySociaContactByUserPojo.class, mySociaContactByUserPojoDao);
        registerDao(SchoolPojo.class, schoolPojoDao);
        // Last registration: all 34 entity classes are now mapped, each to its own DAO, and no DAO
        // serves two classes.
        registerDao(SportClassPojo.class, sportClassPojoDao);
    }
    
    /**
     * Empties each identity scope attached in the constructor, so later loads read entities from
     * the database instead of returning cached objects; table rows are not touched. Objects
     * callers already hold stay usable but are no longer tracked, so with
     * IdentityScopeType.Session, loading key 5 before and after clear() yields two different
     * instances. Only the scopes listed here are cleared, so a new config field needs its own
     * line.
     */
    public void clear() {
        collectionUserBeanDaoConfig.clearIdentityScope();
        loginPhonePojoDaoConfig.clearIdentityScope();
        broadcastLsitPojoDaoConfig.clearIdentityScope();
        broadcastMainTitlePojoDaoConfig.clearIdentityScope();
        broadcastRankItemPojoDaoConfig.clearIdentityScope();
        broadcastVideoPojoDaoConfig.clearIdentityScope();
        clubPojoDaoConfig.clearIdentityScope();
        societyPojoDaoConfig.clearIdentityScope();
        majorBroadcastTitlePojoDaoConfig.clearIdentityScope();
        majorBroadcastVideoPojoDaoConfig.clearIdentityScope();
        majorSportClassPojoDaoConfig.clearIdentityScope();
        latlngBeanDaoConfig.clearIdentityScope();
        stepBeanDaoConfig.clearIdentityScope();
        homeMainMatchPojoDaoConfig.clearIdentityScope();
        homeMainPojoDaoConfig.clearIdentityScope();
        homeMainSchoolPojoDaoConfig.clearIdentityScope();
        homeMainSocietyPojoDaoConfig.clearIdentityScope();
        homeMainTrainPojoDaoConfig.clearIdentityScope();
        homePojoDaoConfig.clearIdentityScope();
        homeStadiumsPojoDaoConfig.clearIdentityScope();
        onlineActiviteMainRankPojoDaoConfig.clearIdentityScope();
        onlineActiviteMainVideoPojoDaoConfig.clearIdentityScope();
        sportsFitnessMainTitleBannerPojoDaoConfig.clearIdentityScope();
        sportsFitnessSearchPojoDaoConfig.clearIdentityScope();
        stadiumsSelectItemPojoDaoConfig.clearIdentityScope();
        aboutsPojoDaoConfig.clearIdentityScope();
        finderPojoDaoConfig.clearIdentityScope();
        healthSportPojoDaoConfig.clearIdentityScope();
        healthSportTitlePojoDaoConfig.clearIdentityScope();
        healthTeacherPojo2DaoConfig.clearIdentityScope();
        locationPojoDaoConfig.clearIdentityScope();
        mySociaContactByUserPojoDaoConfig.clearIdentityScope();
        schoolPojoDaoConfig.clearIdentityScope();
        sportClassPojoDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance built in the constructor rather than a new DAO, so all callers share
     * its identity scope. With IdentityScopeType.Session, loading the same key twice through it
     * gives back the same object until clear() runs.
     */
    public CollectionUserBeanDao getCollectionUserBeanDao() {
        return collectionUserBeanDao;
    }

    public LoginPhonePojoDao getLoginPhonePojoDao() {
        return loginPhonePojoDao;
    }

    /**
     * The DAO returned here is the one registerDao mapped to BroadcastLsitPojo. Working through
     * this getter or through the session's entity-class methods therefore reaches the same table
     * and the same cache.
     */
    public BroadcastLsitPojoDao getBroadcastLsitPojoDao() {
        return broadcastLsitPojoDao;
    }

    public BroadcastMainTitlePojoDao getBroadcastMainTitlePojoDao() {
        return broadcastMainTitlePojoDao;
    }

    public BroadcastRankItemPojoDao getBroadcastRankItemPojoDao() {
        return broadcastRankItemPojoDao;
    }

    public BroadcastVideoPojoDao getBroadcastVideoPojoDao() {
        return broadcastVideoPojoDao;
    }

    public ClubPojoDao getClubPojoDao() {
        return clubPojoDao;
    }

    public SocietyPojoDao getSocietyPojoDao() {
        return societyPojoDao;
    }

    public MajorBroadcastTitlePojoDao getMajorBroadcastTitlePojoDao() {
        return majorBroadcastTitlePojoDao;
    }

    public MajorBroadcastVideoPojoDao getMajorBroadcastVideoPojoDao() {
        return majorBroadcastVideoPojoDao;
    }

    public MajorSportClassPojoDao getMajorSportClassPojoDao() {
        return majorSportClassPojoDao;
    }

    /**
     * A typed shortcut only: session.insert on a LatlngBean and insert on this DAO run through one
     * object and end in one table.
     */
    public LatlngBeanDao getLatlngBeanDao() {
        return latlngBeanDao;
    }

    public StepBeanDao getStepBeanDao() {
        return stepBeanDao;
    }

    public HomeMainMatchPojoDao getHomeMainMatchPojoDao() {
        return homeMainMatchPojoDao;
    }

    public HomeMainPojoDao getHomeMainPojoDao() {
        return homeMainPojoDao;
    }

    public HomeMainSchoolPojoDao getHomeMainSchoolPojoDao() {
        return homeMainSchoolPojoDao;
    }

    public HomeMainSocietyPojoDao getHomeMainSocietyPojoDao() {
        return homeMainSocietyPojoDao;
    }

    public HomeMainTrainPojoDao getHomeMainTrainPojoDao() {
        return homeMainTrainPojoDao;
    }

    /**
     * Once construction has finished this never returns null, because the field is final and
     * assigned in the constructor before any caller can obtain the session.
     */
    public HomePojoDao getHomePojoDao() {
        return homePojoDao;
    }

    public HomeStadiumsPojoDao getHomeStadiumsPojoDao() {
        return homeStadiumsPojoDao;
    }

    public OnlineActiviteMainRankPojoDao getOnlineActiviteMainRankPojoDao() {
        return onlineActiviteMainRankPojoDao;
    }

    public OnlineActiviteMainVideoPojoDao getOnlineActiviteMainVideoPojoDao() {
        return onlineActiviteMainVideoPojoDao;
    }

    public SportsFitnessMainTitleBannerPojoDao getSportsFitnessMainTitleBannerPojoDao() {
        return sportsFitnessMainTitleBannerPojoDao;
    }

    /**
     * Queries through the returned DAO run on the Database handed to super(db), the same one the
     * session methods and every other DAO here use.
     */
    public SportsFitnessSearchPojoDao getSportsFitnessSearchPojoDao() {
        return sportsFitnessSearchPojoDao;
    }

    public StadiumsSelectItemPojoDao getStadiumsSelectItemPojoDao() {
        return stadiumsSelectItemPojoDao;
    }

    public AboutsPojoDao getAboutsPojoDao() {
        return aboutsPojoDao;
    }

    /**
     * clear() empties this DAO's cache through its config field, not through the DAO, so the
     * object returned here stays valid after a clear and simply starts with an empty cache.
     */
    public FinderPojoDao getFinderPojoDao() {
        return finderPojoDao;
    }

    public HealthSportPojoDao getHealthSportPojoDao() {
        return healthSportPojoDao;
    }

    public HealthSportTitlePojoDao getHealthSportTitlePojoDao() {
        return healthSportTitlePojoDao;
    }

    public HealthTeacherPojo2Dao getHealthTeacherPojo2Dao() {
        return healthTeacherPojo2Dao;
    }

    public LocationPojoDao getLocationPojoDao() {
        return locationPojoDao;
    }

    public MySociaContactByUserPojoDao getMySociaContactByUserPojoDao() {
        return mySociaContactByUserPojoDao;
    }

    public SchoolPojoDao getSchoolPojoDao() {
        return schoolPojoDao;
    }

    /**
     * Adding an entity type means adding a config field, a DAO field, a clone-and-scope block, a
     * construction line, a registerDao call, a clearIdentityScope line and a getter like this one,
     * all keyed to the same entity and DAO class.
     */
    public SportClassPojoDao getSportClassPojoDao() {
        return sportClassPojoDao;
    }

}
