/*
 * Holds a response made of a String msg, a String code and a ResBean res, whose only field is a
 * list of ResultBean entries. Each ResultBean names a ground with groundname and groundid, carries
 * an int weekday and holds a list of BookgroundinfoBean records. BookgroundinfoBean keeps each
 * record's fields flat under their own names, cd_ and cdt_ prefixes included. No accessor here
 * checks, converts or copies anything. Readers therefore walk from res to result to bookgroundinfo
 * and must null-check each step.
 */
package com.prilatro.main.stadiumsPack.PojoPack;

import java.util.List;

public class YardStadiumsPojo {


    /**
     * msg : success
     * res : {"result":[{"groundname":"篮球场一","groundid":"11234","weekday":1,"bookgroundinfo":[{"refundlimit":"8","stadiumid":"bc160a21-2a46-4094-9732-b21bb9c8b8df","createtime":"2019-03-28 22:02:48","groundid":"11234","uid":"11234","cardnum":0,"uselimittype":null,"status":"0","name":"卡a222","begintime":"07:00","endtime":"20:00","booktimelimit":"7","imgid":"1a980d94-afcc-4f8a-8f6d-ee9e364b6f04","isdelete":"0","refundunit":"1","booktimebegin":"08:00","booktimeend":"08:00","id":"a87cd1be-56a0-407f-8492-5a0dc3ecf313","introduce":"ssaa","usenum":null,"cd_status":"0","weekday":null,"cd_uid":"1234","cd_id":"47803a3d-535d-4d05-98e3-a0bb44222694","cdt_cost":18,"descs":null,"cdt_num":80,"cdt_createtime":"2019-03-28 22:08:30","cdt_datarank":1,"cd_carddayid":"f2ced4d7-9988-4a32-90a2-f700ac7c44b9","cdt_isdelete":"0","cdt_endtime":"11:00","cd_name":"11234","cdt_begintime":"08:00","cd_isdelete":"0","cdt_id":"69a5b8ec-617f-4b19-a425-71966515d432","cd_weekdays":"1,1,1,1,1,1,1","cdt_status":"0","cd_createtime":"2019-03-30 08:53:39","cdt_carddaytimeid":"071da66a-8a24-4c14-bf14-0faed9cdc1ab","cdt_uid":"1234","cdt_introduce":"12","cdt_name":"1z","status":"0"},{"refundlimit":"8","stadiumid":"bc160a21-2a46-4094-9732-b21bb9c8b8df","createtime":"2019-03-28 22:02:48","groundid":"11234","uid":"11234","cardnum":0,"uselimittype":null,"status":"0","name":"卡a222","begintime":"07:00","endtime":"20:00","booktimelimit":"7","imgid":"1a980d94-afcc-4f8a-8f6d-ee9e364b6f04","isdelete":"0","refundunit":"1","booktimebegin":"08:00","booktimeend":"08:00","id":"a87cd1be-56a0-407f-8492-5a0dc3ecf313","introduce":"ssaa","usenum":null,"cd_status":"0","weekday":null,"cd_uid":"1234","cd_id":"47803a3d-535d-4d05-98e3-a0bb44222694","cdt_cost":18,"descs":null,"cdt_num":80,"cdt_createtime":"2019-03-28 22:08:36","cdt_datarank":1,"cd_carddayid":"f2ced4d7-9988-4a32-90a2-f700ac7c44b9","cdt_isdelete":"0","cdt_endtime":"11:00","cd_name":"11234","cdt_begintime":"08:00","cd_isdelete":"0","cdt_id":"72cbe34f-927a-4863-9ee7-3efc9a6aed51","cd_weekdays":"1,1,1,1,1,1,1","cdt_status":"0","cd_createtime":"2019-03-30 08:53:39","cdt_carddaytimeid":"cb1f192a-b9d5-4e99-bff2-3cde96c77781","cdt_uid":"1234","cdt_introduce":"12","cdt_name":"1z","status":"0"},{"refundlimit":"8","stadiumid":"bc160a21-2a46-4094-9732-b21bb9c8b8df","createtime":"2019-03-28 22:02:48","groundid":"11234","uid":"11234","cardnum":0,"uselimittype":null,"status":"0","name":"卡a222","begintime":"07:00","endtime":"20:00","booktimelimit":"7","imgid":"1a980d94-afcc-4f8a-8f6d-ee9e364b6f04","isdelete":"0","refundunit":"1","booktimebegin":"08:00","booktimeend":"08:00","id":"a87cd1be-56a0-407f-8492-5a0dc3ecf313","introduce":"ssaa","usenum":null,"cd_status":"0","weekday":null,"cd_uid":"1234","cd_id":"47803a3d-535d-4d05-98e3-a0bb44222694","cdt_cost":18,"descs":null,"cdt_num":80,"cdt_createtime":"2019-03-28 22:08:40","cdt_datarank":1,"cd_carddayid":"f2ced4d7-9988-4a32-90a2-f700ac7c44b9","cdt_isdelete":"0","cdt_endtime":"11:00","cd_name":"11234","cdt_begintime":"08:00","cd_isdelete":"0","cdt_id":"7779310e-2173-4327-8bcb-816d3f7bd3a8","cd_weekdays":"1,1,1,1,1,1,1","cdt_status":"0","cd_createtime":"2019-03-30 08:53:39","cdt_carddaytimeid":"f5e7848e-3868-4c7e-95b7-d57ec1cff257","cdt_uid":"1234","cdt_introduce":"12","cdt_name":"1z","status":"0"}]},{"groundname":"篮球场一","groundid":"11234","weekday":1,"bookgroundinfo":[]},{"groundname":"篮球场一","groundid":"11234","weekday":1,"bookgroundinfo":[]},{"groundname":"篮球场一","groundid":"11234","weekday":1,"bookgroundinfo":[]},{"groundname":"篮球场一","groundid":"11234","weekday":1,"bookgroundinfo":[]},{"groundname":"篮球场一","groundid":"11234","weekday":1,"bookgroundinfo":[]}]}
     * code : 200
     */

    private String msg;
    /**
     * Null until setRes is called, and a null res stops the walk down to result.
     */
    private ResBean res;
    /**
     * Like msg, code is stored as text, not as a number.
     */
    private String code;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Wraps the list under the single key result and has no other fields.
     */
    public static class ResBean {
        /**
         * Null when never set. The sample holds six entries, and only the first has records.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * In the sample all six entries share groundname, groundid and weekday, so none of these
         * tells entries apart there; only list position does.
         */
        public static class ResultBean {
            /**
             * groundname : 篮球场一
             * groundid : 11234
             * weekday : 1
             * bookgroundinfo : [{"refundlimit":"8","stadiumid":"bc160a21-2a46-4094-9732-b21bb9c8b8df","createtime":"2019-03-28 22:02:48","groundid":"11234","uid":"11234","cardnum":0,"uselimittype":null,"status":"0","name":"卡a222","begintime":"07:00","endtime":"20:00","booktimelimit":"7","imgid":"1a980d94-afcc-4f8a-8f6d-ee9e364b6f04","isdelete":"0","refundunit":"1","booktimebegin":"08:00","booktimeend":"08:00","id":"a87cd1be-56a0-407f-8492-5a0dc3ecf313","introduce":"ssaa","usenum":null,"cd_status":"0","weekday":null,"cd_uid":"1234","cd_id":"47803a3d-535d-4d05-98e3-a0bb44222694","cdt_cost":18,"descs":null,"cdt_num":80,"cdt_createtime":"2019-03-28 22:08:30","cdt_datarank":1,"cd_carddayid":"f2ced4d7-9988-4a32-90a2-f700ac7c44b9","cdt_isdelete":"0","cdt_endtime":"11:00","cd_name":"11234","cdt_begintime":"08:00","cd_isdelete":"0","cdt_id":"69a5b8ec-617f-4b19-a425-71966515d432","cd_weekdays":"1,1,1,1,1,1,1","cdt_status":"0","cd_createtime":"2019-03-30 08:53:39","cdt_carddaytimeid":"071da66a-8a24-4c14-bf14-0faed9cdc1ab","cdt_uid":"1234","cdt_introduce":"12","cdt_name":"1z","status":"0"},{"refundlimit":"8","stadiumid":"bc160a21-2a46-4094-9732-b21bb9c8b8df","createtime":"2019-03-28 22:02:48","groundid":"11234","uid":"11234","cardnum":0,"uselimittype":null,"status":"0","name":"卡a222","begintime":"07:00","endtime":"20:00","booktimelimit":"7","imgid":"1a980d94-afcc-4f8a-8f6d-ee9e364b6f04","isdelete":"0","refundunit":"1","booktimebegin":"08:00","booktimeend":"08:00","id":"a87cd1be-56a0-407f-8492-5a0dc3ecf313","introduce":"ssaa","usenum":null,"cd_status":"0","weekday":null,"cd_uid":"1234","cd_id":"47803a3d-535d-4d05-98e3-a0bb44222694","cdt_cost":18,"descs":null,"cdt_num":80,"cdt_createtime":"2019-03-28 22:08:36","cdt_datarank":1,"cd_carddayid":"f2ced4d7-9988-4a32-90a2-f700ac7c44b9","cdt_isdelete":"0","cdt_endtime":"11:00","cd_name":"11234","cdt_begintime":"08:00","cd_isdelete":"0","cdt_id":"72cbe34f-927a-4863-9ee7-3efc9a6aed51","cd_weekdays":"1,1,1,1,1,1,1","cdt_status":"0","cd_createtime":"2019-03-30 08:53:39","cdt_carddaytimeid":"cb1f192a-b9d5-4e99-bff2-3cde96c77781","cdt_uid":"1234","cdt_introduce":"12","cdt_name":"1z","status":"0"},{"refundlimit":"8","stadiumid":"bc160a21-2a46-4094-9732-b21bb9c8b8df","createtime":"2019-03-28 22:02:48","groundid":"11234","uid":"11234","cardnum":0,"uselimittype":null,"status":"0","name":"卡a222","begintime":"07:00","endtime":"20:00","booktimelimit":"7","imgid":"1a980d94-afcc-4f8a-8f6d-ee9e364b6f04","isdelete":"0","refundunit":"1","booktimebegin":"08:00","booktimeend":"08:00","id":"a87cd1be-56a0-407f-8492-5a0dc3ecf313","introduce":"ssaa","usenum":null,"cd_status":"0","weekday":null,"cd_uid":"1234","cd_id":"47803a3d-535d-4d05-98e3-a0bb44222694","cdt_cost":18,"descs":null,"cdt_num":80,"cdt_createtime":"2019-03-28 22:08:40","cdt_datarank":1,"cd_carddayid":"f2ced4d7-9988-4a32-90a2-f700ac7c44b9","cdt_isdelete":"0","cdt_endtime":"11:00","cd_name":"11234","cdt_begintime":"08:00","cd_isdelete":"0","cdt_id":"7779310e-2173-4327-8bcb-816d3f7bd3a8","cd_weekdays":"1,1,1,1,1,1,1","cdt_status":"0","cd_createtime":"2019-03-30 08:53:39","cdt_carddaytimeid":"f5e7848e-3868-4c7e-95b7-d57ec1cff257","cdt_uid":"1234","cdt_introduce":"12","cdt_name":"1z","status":"0"}]
             */

           private String groundname;
            private String groundid;
            /**
             * weekday is an int here, unlike the Object-typed weekday inside BookgroundinfoBean,
             * and it reads 0 when never set.
             */
            private int weekday;
            /**
             * This can be an empty list, as in five of the sample entries, or null if never set,
             * so check for both before reading the first record.
             */
            private List<BookgroundinfoBean> bookgroundinfo;

            public int getWeekday() {
                return weekday;
            }

            public void setWeekday(int weekday) {
                this.weekday = weekday;
            }

            public String getGroundname() {
                return groundname;
            }

            public void setGroundname(String groundname) {
                this.groundname = groundname;
            }

            public String getGroundid() {
                return groundid;
            }

            public void setGroundid(String groundid) {
                this.groundid = groundid;
            }

            /**
             * Returns the stored list itself, so changes made through it change this bean.
             */
            public List<BookgroundinfoBean> getBookgroundinfo() {
                return bookgroundinfo;
            }

            public void setBookgroundinfo(List<BookgroundinfoBean> bookgroundinfo) {
                this.bookgroundinfo = bookgroundinfo;
            }

            /**
             * Flat record whose fields mirror the keys of one bookgroundinfo element. The three
             * sample records repeat the same id, cd_id and name and differ only in cdt_id,
             * cdt_carddaytimeid and cdt_createtime, so cdt_id is what tells them apart there.
             */
            public static class BookgroundinfoBean {
                /**
                 * refundlimit : 8
                 * stadiumid : bc160a21-2a46-4094-9732-b21bb9c8b8df
                 * createtime : 2019-03-28 22:02:48
                 * groundid : 11234
                 * uid : 11234
                 * cardnum : 0
                 * uselimittype : null
                 * status : 0
                 * name : 卡a222
                 * begintime : 07:00
                 * endtime : 20:00
                 * booktimelimit : 7
                 * imgid : 1a980d94-afcc-4f8a-8f6d-ee9e364b6f04
                 * isdelete : 0
                 * refundunit : 1
                 * booktimebegin : 08:00
                 * booktimeend : 08:00
                 * id : a87cd1be-56a0-407f-8492-5a0dc3ecf313
                 * introduce : ssaa
                 * usenum : null
                 * cd_status : 0
                 * weekday : null
                 * cd_uid : 1234
                 * cd_id : 47803a3d-535d-4d05-98e3-a0bb44222694
                 * cdt_cost : 18.0
                 * descs : null
                 * cdt_num : 80
                 * cdt_createtime : 2019-03-28 22:08:30
                 * cdt_datarank : 1
                 * cd_carddayid : f2ced4d7-9988-4a32-90a2-f700ac7c44b9
                 * cdt_isdelete : 0
                 * cdt_endtime : 11:00
                 * cd_name : 11234
                 * cdt_begintime : 08:00
                 * cd_isdelete : 0
                 * cdt_id : 69a5b8ec-617f-4b19-a425-71966515d432
                 * cd_weekdays : 1,1,1,1,1,1,1
                 * cdt_status : 0
                 * cd_createtime : 2019-03-30 08:53:39
                 * cdt_carddaytimeid : 071da66a-8a24-4c14-bf14-0faed9cdc1ab
                 * cdt_uid : 1234
                 * cdt_introduce : 12
                 * cdt_name : 1z
                 * status : 0
                 */
                private String refundlimit;
                /**
                 * Identifier fields such as stadiumid, groundid, uid, imgid and id are plain
                 * Strings and are not validated.
                 */
                private String stadiumid;
                /**
                 * createtime, cdt_createtime and cd_createtime hold date-time text, and nothing
                 * here parses them.
                 */
                private String createtime;
                private String groundid;
                private String uid;
                /**
                 * cardnum is an int, so a value that was never set and an explicit zero both read
                 * 0.
                 */
                private int cardnum;
                /**
                 * uselimittype, usenum, weekday and descs are typed Object and are null in the
                 * sample. Whatever value is set is kept untyped, so check it with instanceof
                 * before casting.
                 */
                private Object uselimittype;
                /**
                 * Flag values such as status, cd_status, cdt_status and the isdelete fields are
                 * text like "0". Compare them with String equals rather than as numbers.
                 */
                private String status;
                private String name;
                /**
                 * begintime, endtime, booktimebegin and booktimeend hold hour:minute text, and
                 * nothing here compares or parses them.
                 */
                private String begintime;
                private String endtime;
                /**
                 * begintime1 and endtime1 have no key in the sample above, so they read null
                 * unless assigned.
                 */
                private String begintime1;
                private String endtime1;
                /**
                 * booktimelimit, refundlimit and refundunit are numeric text in the sample, so
                 * parse them before any arithmetic.
                 */
                private String booktimelimit;
                private String imgid;
                private String isdelete;
                private String refundunit;
                private String booktimebegin;
                private String booktimeend;
                private String id;
                private String introduce;
                private Object usenum;
                private String cd_status;
                private Object weekday;
                private String cd_uid;
                private String cd_id;
                /**
                 * cdt_cost is a float, unlike the String cost in StadiumsVerificationPojo. A float
                 * cannot hold every decimal exactly, so a value such as 18.1 reads back as the
                 * nearest float.
                 */
                private float cdt_cost;
                private Object descs;
                /**
                 * cdt_num and cdt_datarank are ints and read 0 when never set.
                 */
                private int cdt_num;
                private String cdt_createtime;
                private int cdt_datarank;
                private String cd_carddayid;
                private String cdt_isdelete;
                /**
                 * cdt_begintime and cdt_endtime are hour:minute text like the begintime pair but
                 * are kept as separate fields.
                 */
                private String cdt_endtime;
                private String cd_name;
                private String cdt_begintime;
                private String cd_isdelete;
                private String cdt_id;
                /**
                 * cd_weekdays is a single comma-separated string, with seven entries in the
                 * sample. It is stored unsplit, so readers split on commas themselves.
                 */
                private String cd_weekdays;
                private String cdt_status;
                private String cd_createtime;
                /**
                 * cd_carddayid and cdt_carddaytimeid are String ids kept exactly as received.
                 */
                private String cdt_carddaytimeid;
                private String cdt_uid;
                private String cdt_introduce;
                private String cdt_name;

                public String getCdt_id() {
                    return cdt_id;
                }

                public void setCdt_id(String cdt_id) {
                    this.cdt_id = cdt_id;
                }

                public String getCdt_isdelete() {
                    return cdt_isdelete;
                }

                public void setCdt_isdelete(String cdt_isdelete) {
                    this.cdt_isdelete = cdt_isdelete;
                }

                public String getCd_isdelete() {
                    return cd_isdelete;
                }

                public void setCd_isdelete(String cd_isdelete) {
                    this.cd_isdelete = cd_isdelete;
                }

                /**
                 * Returns the float as stored, so format it before showing it as text; for example
                 * 18.0f prints as 18.0.
                 */
                public float getCdt_cost() {
                    return cdt_cost;
                }

                public void setCdt_cost(float cdt_cost) {
                    this.cdt_cost = cdt_cost;
                }

                public int getCdt_num() {
                    return cdt_num;
                }

                public void setCdt_num(int cdt_num) {
                    this.cdt_num = cdt_num;
                }

                public int getCdt_datarank() {
                    return cdt_datarank;
                }

                public void setCdt_datarank(int cdt_datarank) {
                    this.cdt_datarank = cdt_datarank;
                }

                /**
                 * Returns Object, so callers must check for null and then cast it or call
                 * toString.
                 */
                public Object getWeekday() {
                    return weekday;
                }

                public void setWeekday(Object weekday) {
                    this.weekday = weekday;
                }

                public String getGroundid() {
                    return groundid;
                }

                public void setGroundid(String groundid) {
                    this.groundid = groundid;
                }

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public String getCdt_status() {
                    return cdt_status;
                }

                public void setCdt_status(String cdt_status) {
                    this.cdt_status = cdt_status;
                }

                public String getCd_id() {
                    return cd_id;
                }

                public void setCd_id(String cd_id) {
                    this.cd_id = cd_id;
                }

                public String getCd_weekdays() {
                    return cd_weekdays;
                }

                public void setCd_weekdays(String cd_weekdays) {
                    this.cd_weekdays = cd_weekdays;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCdt_carddaytimeid() {
                    return cdt_carddaytimeid;
                }

                public void setCdt_carddaytimeid(String cdt_carddaytimeid) {
                    this.cdt_carddaytimeid = cdt_carddaytimeid;
                }

                public Object getUselimittype() {
                    return uselimittype;
                }

                public void setUselimittype(Object uselimittype) {
                    this.uselimittype = uselimittype;
                }

                public String getCreatetime() {
                    return createtime;
                }

                public void setCreatetime(String createtime) {
                    this.createtime = createtime;
                }

                public String getImgid() {
                    return imgid;
                }

                public void setImgid(String imgid) {
                    this.imgid = imgid;
                }

                public String getCdt_begintime() {
                    return cdt_begintime;
                }

                public void setCdt_begintime(String cdt_begintime) {
                    this.cdt_begintime = cdt_begintime;
                }

                public String getCd_carddayid() {
                    return cd_carddayid;
                }

                public void setCd_carddayid(String cd_carddayid) {
                    this.cd_carddayid = cd_carddayid;
                }

                public String getIntroduce() {
                    return introduce;
                }

                public void setIntroduce(String introduce) {
                    this.introduce = introduce;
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

                public String getCdt_endtime() {
                    return cdt_endtime;
                }

                public void setCdt_endtime(String cdt_endtime) {
                    this.cdt_endtime = cdt_endtime;
                }

                public String getBegintime() {
                    return begintime;
                }

                /**
                 * Reads a field with no key in the sample, so it returns null unless the field was
                 * assigned.
                 */
                public String getEndtime1() {
                    return endtime1;
                }

                public void setEndtime1(String endtime1) {
                    this.endtime1 = endtime1;
                }

                public String getBegintime1() {
                    return begintime1;
                }

                public void setBegintime1(String begintime1) {
                    this.begintime1 = begintime1;
                }

                public void setBegintime(String begintime) {
                    this.begintime = begintime;
                }

                public String getRefundunit() {
                    return refundunit;
                }

                public void setRefundunit(String refundunit) {
                    this.refundunit = refundunit;
                }

                public String getBooktimebegin() {
                    return booktimebegin;
                }

                public void setBooktimebegin(String booktimebegin) {
                    this.booktimebegin = booktimebegin;
                }

                public String getCdt_createtime() {
                    return cdt_createtime;
                }

                public void setCdt_createtime(String cdt_createtime) {
                    this.cdt_createtime = cdt_createtime;
                }

                public String getCd_uid() {
                    return cd_uid;
                }

                public void setCd_uid(String cd_uid) {
                    this.cd_uid = cd_uid;
                }

                public Object getDescs() {
                    return descs;
                }

                public void setDescs(Object descs) {
                    this.descs = descs;
                }

                public String getCd_name() {
                    return cd_name;
                }

                public void setCd_name(String cd_name) {
                    this.cd_name = cd_name;
                }

                public int getCardnum() {
                    return cardnum;
                }

                public void setCardnum(int cardnum) {
                    this.cardnum = cardnum;
                }

                public Object getUsenum() {
                    return usenum;
                }

                public void setUsenum(Object usenum) {
                    this.usenum = usenum;
                }

                public String getCdt_name() {
                    return cdt_name;
                }

                public void setCdt_name(String cdt_name) {
                    this.cdt_name = cdt_name;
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

                public String getCdt_introduce() {
                    return cdt_introduce;
                }

                public void setCdt_introduce(String cdt_introduce) {
                    this.cdt_introduce = cdt_introduce;
                }

                public String getCdt_uid() {
                    return cdt_uid;
                }

                public void setCdt_uid(String cdt_uid) {
                    this.cdt_uid = cdt_uid;
                }

                public String getCd_status() {
                    return cd_status;
                }

                public void setCd_status(String cd_status) {
                    this.cd_status = cd_status;
                }

                public String getIsdelete() {
                    return isdelete;
                }

                public void setIsdelete(String isdelete) {
                    this.isdelete = isdelete;
                }

                public String getStadiumid() {
                    return stadiumid;
                }

                public void setStadiumid(String stadiumid) {
                    this.stadiumid = stadiumid;
                }

                public String getCd_createtime() {
                    return cd_createtime;
                }

                public void setCd_createtime(String cd_createtime) {
                    this.cd_createtime = cd_createtime;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }
    }
}
