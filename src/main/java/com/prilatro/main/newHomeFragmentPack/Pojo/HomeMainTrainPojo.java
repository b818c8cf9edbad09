/*
 * Holds a home-screen reply made of a message, a code and a result object, plus a Long id and an
 * address id, each read and written through plain getters and setters. The result object nests
 * banner, train and teacher lists; each train entry holds one nested object, which in turn holds a
 * typed list of class entries. The result object also converts itself to and from a JSON string
 * with fastjson, so the whole nested tree can sit in one database column through greenDAO's
 * PropertyConverter interface. Apart from the two conversion methods, every method only stores or
 * returns a field as given, with no checks or parsing.
 */
package com.prilatro.main.newHomeFragmentPack.Pojo;

import com.alibaba.fastjson.JSON;
import com.prilatro.pojo.StadiumsDetailPojo;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * msg and code are kept as text, and res carries the payload; res stays null until it is set, so
 * its lists can't be read before that.
 */
public class HomeMainTrainPojo {
  private String msg;
  private HomeMainTrainPojo.ResBean res;
  private String code;
  /**
   * id is a boxed Long, so it stays null until set instead of defaulting to 0; id and addressid
   * have package access, unlike the private fields above, so classes in this package can reach
   * them directly.
   */
  Long id;

  String addressid;
  /**
   * Argument order differs from field order: addressid and id come first, then msg, res and code.
   * Swapping addressid and id won't compile because their types differ, but msg and code are both
   * Strings, so passing them in swapped order compiles and silently stores each in the other's
   * field.
   */
  public HomeMainTrainPojo(String addressid, Long id, String msg,
          ResBean res, String code) {
      this.addressid = addressid;
      this.id = id;
      this.msg = msg;
      this.res = res;
      this.code = code;
  }
  public HomeMainTrainPojo() {
  }
  public String getMsg() {
      return msg;
  }
  public void setMsg(String msg) {
      this.msg = msg;
  }
  /**
   * Returns the stored ResBean itself, not a copy, so changes made through it are seen by every
   * holder of this object.
   */
  public HomeMainTrainPojo.ResBean getRes() {
      return res;
  }
  public void setRes(HomeMainTrainPojo.ResBean res) {
      this.res = res;
  }
  public String getCode() {
      return code;
  }
  public void setCode(String code) {
      this.code = code;
  }
  public String getAddressid() {
      return this.addressid;
  }
  public void setAddressid(String addressid) {
      this.addressid = addressid;
  }
  public Long getId() {
      return this.id;
  }
  public void setId(Long id) {
      this.id = id;
  }
  // Stored in the database as a JSON string.
  public static class ResBean implements PropertyConverter<ResBean,String> {
      /**
       * Each list stays null until set or until parsed from JSON that has its key, so readers must
       * check for null before iterating.
       */
      private List<HomeMainBannerPojo> bannerList;
      private List<HomeMainTrainPojo.ResBean.TrainListBean> trainList;
      /**
       * Teacher entries reuse StadiumsDetailPojo's nested type, so a change to that type also
       * changes the shape of the JSON stored for this object.
       */
      private List<StadiumsDetailPojo.ResBean.TeacherlistBean> sportTeacherList;

      public List<HomeMainBannerPojo> getBannerList() {
          return bannerList;
      }

      public void setBannerList(List<HomeMainBannerPojo> bannerList) {
          this.bannerList = bannerList;
      }

      public List<HomeMainTrainPojo.ResBean.TrainListBean> getTrainList() {
          return trainList;
      }

      public void setTrainList(List<HomeMainTrainPojo.ResBean.TrainListBean> trainList) {
          this.trainList = trainList;
      }

      public List<StadiumsDetailPojo.ResBean.TeacherlistBean> getSportTeacherList() {
          return sportTeacherList;
      }

      public void setSportTeacherList(List<StadiumsDetailPojo.ResBean.TeacherlistBean> sportTeacherList) {
          this.sportTeacherList = sportTeacherList;
      }

      /**
       * Builds a new ResBean tree from the stored string; this converter instance is left
       * unchanged. fastjson matches JSON keys to bean property names, so renaming a field or
       * setter leaves an older stored value unread for that property, which comes back null
       * instead of raising an error.
       */
      @Override
      public HomeMainTrainPojo.ResBean convertToEntityProperty(String databaseValue) {
          return JSON.parseObject(databaseValue, ResBean.class);
      }

      /**
       * Serializes the argument, not this converter instance. fastjson reads values through
       * getters, so a getter added to any of these beans becomes a stored key; under fastjson's
       * default settings null fields are left out, so a null list is written as a missing key and
       * reads back as null.
       */
      @Override
      public String convertToDatabaseValue(ResBean entityProperty) {
          return JSON.toJSONString(entityProperty);
      }
  /**
   * One train entry. Apart from min, every scalar here is a String, including score, distance,
   * lat, lng and percost, so callers must parse them themselves and handle null or non-numeric
   * text.
   */
  public static class TrainListBean{
      private String commentOne;
        private String wxpayname;
        private String typecode;
        private String uid;
        private String score;
        private String distance;
        private String licenseimg;
        private String regionid;
        private String alipayaccount;
        private String regionname;
      private String wxpayopenid;
      private String legalpersonname;
      private String managername;
      private String address;
      private String name;
      private String alipayname;
      private String legalpersonphone;
      private String id;
      private String lat;
      private String trainfaceimg;
      private String connectcode;
      private String percost;
      private String lng;
      private String imgid;
      private String endtime;
      private String begintime;
      private String classtypelist;
      private String descs;
      private String traintype;
      private String hotflag;
      /**
       * min is a primitive int, so a JSON reply without this key leaves it at 0, which can't be
       * told apart from a real zero.
       */
      private int min;
      /**
       * A single nested object rather than a list; it is null when the JSON has no such object.
       */
      private HomeMainTrainPojo.ResBean.TrainListBean.SoldOutMapBean soldOutMap;


      public String getDistance() {
          return distance;
      }

      public void setDistance(String distance) {
          this.distance = distance;
      }

      public String getLegalpersonname() {
            return legalpersonname;
        }

        public void setLegalpersonname(String legalpersonname) {
            this.legalpersonname = legalpersonname;
        }

        public String getWxpayname() {
            return wxpayname;
        }

        public void setWxpayname(String wxpayname) {
            this.wxpayname = wxpayname;
        }

        public String getTypecode() {
            return typecode;
        }

        public void setTypecode(String typecode) {
            this.typecode = typecode;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getLicenseimg() {
            return licenseimg;
        }

        public void setLicenseimg(String licenseimg) {
            this.licenseimg = licenseimg;
        }

        public String getRegionid() {
            return regionid;
        }

        public void setRegionid(String regionid) {
            this.regionid = regionid;
        }

        public String getAlipayaccount() {
            return alipayaccount;
        }

        public void setAlipayaccount(String alipayaccount) {
            this.alipayaccount = alipayaccount;
        }

        public String getCommentOne() {
            return commentOne;
        }

        public void setCommentOne(String commentOne) {
            this.commentOne = commentOne;
        }

        public String getRegionname() {
            return regionname;
        }

        public void setRegionname(String regionname) {
            this.regionname = regionname;
        }

        public String getWxpayopenid() {
            return wxpayopenid;
        }

        public void setWxpayopenid(String wxpayopenid) {
            this.wxpayopenid = wxpayopenid;
        }

        public String getManagername() {
            return managername;
        }

        public void setManagername(String managername) {
            this.managername = managername;
        }

        public String getLegalpersonphone() {
            return legalpersonphone;
        }

        public void setLegalpersonphone(String legalpersonphone) {
            this.legalpersonphone = legalpersonphone;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * lat and lng come back as text; Double.parseDouble("31.2") gives 31.2, but a null value
         * makes it throw NullPointerException, so check both before parsing.
         */
        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getTrainfaceimg() {
            return trainfaceimg;
        }

        public void setTrainfaceimg(String trainfaceimg) {
            this.trainfaceimg = trainfaceimg;
        }

        public String getConnectcode() {
            return connectcode;
        }

        public void setConnectcode(String connectcode) {
            this.connectcode = connectcode;
        }

        /**
         * Returned as text; compared as strings "100" sorts before "99", so parse values such as
         * "99.5" before sorting or doing arithmetic.
         */
        public String getPercost() {
            return percost;
        }

        public void setPercost(String percost) {
            this.percost = percost;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getImgid() {
            return imgid;
        }

        public void setImgid(String imgid) {
            this.imgid = imgid;
        }

        /**
         * begintime and endtime are free text with no format check, so nothing here ensures the
         * begin value comes before the end value.
         */
        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getBegintime() {
            return begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        /**
         * classtypelist is one String, separate from the classTypeNameList list further down; each
         * is set on its own and nothing keeps the two in step.
         */
        public String getClasstypelist() {
            return classtypelist;
        }

        public void setClasstypelist(String classtypelist) {
            this.classtypelist = classtypelist;
        }

        public String getDescs() {
            return descs;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public String getTraintype() {
            return traintype;
        }

        public void setTraintype(String traintype) {
            this.traintype = traintype;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHotflag() {
            return hotflag;
        }

        public void setHotflag(String hotflag) {
            this.hotflag = hotflag;
        }

        public String getAlipayname() {
            return alipayname;
        }

        public void setAlipayname(String alipayname) {
            this.alipayname = alipayname;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        /**
         * May return null; callers must check before reading its fields.
         */
        public SoldOutMapBean getSoldOutMap() {
            return soldOutMap;
        }

        public void setSoldOutMap(SoldOutMapBean soldOutMap) {
            this.soldOutMap = soldOutMap;
        }


      /**
       * These list fields belong to TrainListBean even though they follow its methods. This list's
       * element type is unbound, so fastjson fills it with generic JSON values instead of
       * ProjectClassListBean objects; the typed list of class entries is the one on
       * SoldOutMapBean.
       */
      private List<?> projectClassList;
      private List<String> classTypeNameList;
      private List<String> facilitiesList;
      /**
       * Entries are plain strings, and nothing here ties them to imgid or trainfaceimg.
       */
      private List<String> imgIdPathList;
      private List<String> providesList;

      public List<?> getProjectClassList() {
          return projectClassList;
      }

      public void setProjectClassList(List<?> projectClassList) {
          this.projectClassList = projectClassList;
      }

      public List<String> getClassTypeNameList() {
          return classTypeNameList;
      }

      public void setClassTypeNameList(List<String> classTypeNameList) {
          this.classTypeNameList = classTypeNameList;
      }

      public List<String> getFacilitiesList() {
          return facilitiesList;
      }

      public void setFacilitiesList(List<String> facilitiesList) {
          this.facilitiesList = facilitiesList;
      }

      public List<String> getImgIdPathList() {
          return imgIdPathList;
      }

      public void setImgIdPathList(List<String> imgIdPathList) {
          this.imgIdPathList = imgIdPathList;
      }

      public List<String> getProvidesList() {
          return providesList;
      }

      public void setProvidesList(List<String> providesList) {
          this.providesList = providesList;
      }

      /**
       * Nested object of one train entry; every scalar, including cost and rackRate, is a String,
       * and it carries its own typed list of class entries.
       */
      public static class SoldOutMapBean {
        private String classbegintime;
        private String classendtime;
        private String dropoutype;
        private String refundtime;
        private String usetimeend;
        private String applicablestage;
      private String classtype;
      /**
       * Stored as given and never checked against the id of the enclosing train entry.
       */
      private String trainid;
      private String rackRate;
      private String descs;
      private String name;
      private String imgpath;
      /**
       * cost and rackRate are both text; to get a difference such as "120" minus "99", parse both
       * first to get 21.
       */
      private String cost;
      /**
       * The booking and use windows are free text, and nothing checks that a begin value comes
       * before its end value.
       */
      private String booktimebegin;
      private String usetimebegin;
      private String booktimeend;
      private String booktimelimit;
      private String applypeoples;
      private String begintime;
      private String endtime;
      private String refundlimit;
      private String holidaytype;
      private String uselimittype;
      /**
       * soldOut is text, not a boolean, so callers must compare strings; a null value matches
       * neither a true nor a false check.
       */
      private String soldOut;
      private String introduce;
      private String id;
      /**
       * Null when the JSON has no such key; an empty JSON array gives an empty list instead.
       */
      private List<HomeMainTrainPojo.ResBean.TrainListBean.SoldOutMapBean.ProjectClassListBean> projectClassList;

        public String getTrainid() {
            return trainid;
        }

        public void setTrainid(String trainid) {
            this.trainid = trainid;
        }

        public String getClasstype() {
            return classtype;
        }

        public void setClasstype(String classtype) {
            this.classtype = classtype;
        }

        public String getClassbegintime() {
            return classbegintime;
        }

        public void setClassbegintime(String classbegintime) {
            this.classbegintime = classbegintime;
        }

        public String getUsetimeend() {
            return usetimeend;
        }

        public void setUsetimeend(String usetimeend) {
            this.usetimeend = usetimeend;
        }

        public String getRefundtime() {
            return refundtime;
        }

        public void setRefundtime(String refundtime) {
            this.refundtime = refundtime;
        }

        public String getDropoutype() {
            return dropoutype;
        }

        public void setDropoutype(String dropoutype) {
            this.dropoutype = dropoutype;
        }

        public String getClassendtime() {
            return classendtime;
        }

        public void setClassendtime(String classendtime) {
            this.classendtime = classendtime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHolidaytype() {
            return holidaytype;
        }

        public void setHolidaytype(String holidaytype) {
            this.holidaytype = holidaytype;
        }

        public String getUselimittype() {
            return uselimittype;
        }

        public void setUselimittype(String uselimittype) {
            this.uselimittype = uselimittype;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getImgpath() {
            return imgpath;
        }

        public void setImgpath(String imgpath) {
            this.imgpath = imgpath;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getApplypeoples() {
            return applypeoples;
        }

        public void setApplypeoples(String applypeoples) {
            this.applypeoples = applypeoples;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getBooktimelimit() {
            return booktimelimit;
        }

        public void setBooktimelimit(String booktimelimit) {
            this.booktimelimit = booktimelimit;
        }

        public String getBegintime() {
            return begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public String getRackRate() {
            return rackRate;
        }

        public void setRackRate(String rackRate) {
            this.rackRate = rackRate;
        }

        public String getUsetimebegin() {
            return usetimebegin;
        }

        public void setUsetimebegin(String usetimebegin) {
            this.usetimebegin = usetimebegin;
        }

        /**
         * Returns the raw text exactly as parsed, with no conversion to a flag.
         */
        public String getSoldOut() {
            return soldOut;
        }

        public void setSoldOut(String soldOut) {
            this.soldOut = soldOut;
        }

        public String getBooktimebegin() {
            return booktimebegin;
        }

        public void setBooktimebegin(String booktimebegin) {
            this.booktimebegin = booktimebegin;
        }

        public String getDescs() {
            return descs;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public String getApplicablestage() {
            return applicablestage;
        }

        public void setApplicablestage(String applicablestage) {
            this.applicablestage = applicablestage;
        }

        public String getRefundlimit() {
            return refundlimit;
        }

        public void setRefundlimit(String refundlimit) {
            this.refundlimit = refundlimit;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBooktimeend() {
            return booktimeend;
        }

        public void setBooktimeend(String booktimeend) {
            this.booktimeend = booktimeend;
        }

        public List<HomeMainTrainPojo.ResBean.TrainListBean.SoldOutMapBean.ProjectClassListBean> getProjectClassList() {
            return projectClassList;
        }

        public void setProjectClassList(List<HomeMainTrainPojo.ResBean.TrainListBean.SoldOutMapBean.ProjectClassListBean> projectClassList) {
            this.projectClassList = projectClassList;
        }

        /**
         * One class entry; every scalar, including classhour, num and cost, is a String, and
         * curriculumtypeName is its only list.
         */
        public static class ProjectClassListBean {
        private String classhour;
              private String classtype;
              /**
               * num is text, so a value such as "3" must be parsed to 3 before it is used as a
               * count.
               */
              private String num;
              private String projectid;
              private String trainsubjects;
              private String traintypename;
              private String cost;
              /**
               * curriculumtype is one String while curriculumtypeName is a list; nothing here
               * links their contents or their sizes.
               */
              private String curriculumtype;
              private String id;
              private List<String> curriculumtypeName;

            public String getCost() {
                return cost;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public String getTrainsubjects() {
                return trainsubjects;
            }

            public void setTrainsubjects(String trainsubjects) {
                this.trainsubjects = trainsubjects;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getTraintypename() {
                return traintypename;
            }

            public void setTraintypename(String traintypename) {
                this.traintypename = traintypename;
            }

            public String getClasstype() {
                return classtype;
            }

            public void setClasstype(String classtype) {
                this.classtype = classtype;
            }

            public String getClasshour() {
                return classhour;
            }

            public void setClasshour(String classhour) {
                this.classhour = classhour;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProjectid() {
                return projectid;
            }

            public void setProjectid(String projectid) {
                this.projectid = projectid;
            }

            public String getCurriculumtype() {
                return curriculumtype;
            }

            public void setCurriculumtype(String curriculumtype) {
                this.curriculumtype = curriculumtype;
            }

            /**
             * Returns the stored list itself, so a caller that changes it changes this bean, and
             * after the next conversion, the JSON written for it.
             */
            public List<String> getCurriculumtypeName() {
                return curriculumtypeName;
            }

            /**
             * Keeps the given list by reference; later changes the caller makes to that list show
             * up here.
             */
            public void setCurriculumtypeName(List<String> curriculumtypeName) {
                this.curriculumtypeName = curriculumtypeName;
            }

        }
      }
  }
  }

}
