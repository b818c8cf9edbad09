/*
 * Carries one team member's registration details between screens as Android Intent extras.
 * setAllDateForIntent fills each field except teamname and idcardimg from extras of the same name,
 * puts empty lists in place of missing ones, and builds idcardimg by joining list_id with commas.
 * toIntent writes the same keys back plus idcardimg, so a round trip through both keeps everything
 * except teamname. The getters and setters read and write the fields directly.
 */
package com.prilatro.main.matchteam.Pojo;

import android.content.Intent;

import com.selbetia.utils.MyTextUtils;

import java.util.ArrayList;

public class CheckTeamPeoplePojo {
    String name;
    String sex;
    String phone;
    String documenttype;
    String authcode;
    String custodyname;
    String custodyphone;
    String contactname;
    String contactphone;
    String bloodtype;
    String bestresults;
    String region;
    String clothessize;
    String age;
    String teamname;
    /**
     * Comma-joined form of list_id; it is derived in setAllDateForIntent rather than read from an
     * extra, and is empty when there is no list_id extra.
     */
    String idcardimg;
    /**
     * Both lists are non-null after setAllDateForIntent, which substitutes empty lists for missing
     * extras; the setters store whatever they are given, including null.
     */
    ArrayList<String> imagelist;
    ArrayList<String> list_id;


    /**
     * Returns this so a caller can create and fill the object in one expression. A missing string
     * extra leaves its field null, because getStringExtra returns null for an absent key.
     */
    public CheckTeamPeoplePojo setAllDateForIntent(Intent intent)
    {

        name = intent.getStringExtra("name");
        sex = intent.getStringExtra("sex");
        phone = intent.getStringExtra("phone");
        documenttype = intent.getStringExtra("documenttype");
        authcode = intent.getStringExtra("authcode");
        custodyname = intent.getStringExtra("custodyname");
        custodyphone = intent.getStringExtra("custodyphone");
        contactname = intent.getStringExtra("contactname");
        contactphone = intent.getStringExtra("contactphone");
        bloodtype = intent.getStringExtra("bloodtype");
        bestresults = intent.getStringExtra("bestresults");
        region = intent.getStringExtra("region");
        clothessize = intent.getStringExtra("clothessize");
        age = intent.getStringExtra("age");
        imagelist = intent.getStringArrayListExtra("imagelist");
        // A missing imagelist extra becomes an empty list, so getImagelist does not return null
        // after this call.
        if(imagelist==null)
            imagelist = new ArrayList<>();
        list_id = intent.getStringArrayListExtra("list_id");
          if(list_id==null)
          {
              list_id = new ArrayList<>();
              // With no ids there is nothing to join, so idcardimg becomes an empty string rather
              // than staying null.
              idcardimg="";
          }
          else
          {

              StringBuffer stringBuffer  = new StringBuffer();
              for(int ii =0;ii<list_id.size();ii++)
              {
                  // A comma goes in front only once the text built so far is non-empty per
                  // MyTextUtils.isEmpty, so there is never a leading comma; for example ["a", "b",
                  // "c"] becomes "a,b,c", and a one-element list gives just that element.
                  stringBuffer.append((MyTextUtils.isEmpty(stringBuffer.toString())?"":",")+MyTextUtils.getNotNullString(list_id.get(ii)));
              }
              idcardimg = stringBuffer.toString();
          }

        return this;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in toIntent.
     */
    public ArrayList<String> getList_id() {
        return list_id;
    }

    /**
     * Replacing the ids here does not recompute idcardimg; only setAllDateForIntent derives it.
     */
    public void setList_id(ArrayList<String> list_id) {
        this.list_id = list_id;
    }

    public ArrayList<String> getImagelist() {
        return imagelist;
    }

    public void setImagelist(ArrayList<String> imagelist) {
        this.imagelist = imagelist;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDocumenttype() {
        return documenttype;
    }

    public void setDocumenttype(String documenttype) {
        this.documenttype = documenttype;
    }

    public String getAuthcode() {
        return authcode;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    public String getCustodyname() {
        return custodyname;
    }

    public void setCustodyname(String custodyname) {
        this.custodyname = custodyname;
    }

    public String getCustodyphone() {
        return custodyphone;
    }

    public void setCustodyphone(String custodyphone) {
        this.custodyphone = custodyphone;
    }

    public String getContactname() {
        return contactname;
    }

    public void setContactname(String contactname) {
        this.contactname = contactname;
    }

    public String getContactphone() {
        return contactphone;
    }

    public void setContactphone(String contactphone) {
        this.contactphone = contactphone;
    }

    public String getBloodtype() {
        return bloodtype;
    }

    public void setBloodtype(String bloodtype) {
        this.bloodtype = bloodtype;
    }

    public String getBestresults() {
        return bestresults;
    }

    public void setBestresults(String bestresults) {
        this.bestresults = bestresults;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getClothessize() {
        return clothessize;
    }

    public void setClothessize(String clothessize) {
        this.clothessize = clothessize;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getTeamname() {
        return teamname;
    }

    public void setTeamname(String teamname) {
        this.teamname = teamname;
    }

    public String getIdcardimg() {
        return idcardimg;
    }

    /**
     * Stores the joined string as given; it is not split back into list_id.
     */
    public void setIdcardimg(String idcardimg) {
        this.idcardimg = idcardimg;
    }

    /**
     * Builds a new Intent with no target. It carries every field except teamname under the keys
     * setAllDateForIntent reads, plus idcardimg, which setAllDateForIntent ignores and recomputes
     * from list_id.
     */
    public Intent toIntent()
    {
        Intent intent = new Intent();
        intent.putExtra("name",name);
        intent.putExtra("sex",sex);
        intent.putExtra("phone",phone);
        intent.putExtra("documenttype",documenttype);
        intent.putExtra("authcode",authcode);
        intent.putExtra("custodyname",custodyname);
        intent.putExtra("custodyphone",custodyphone);
        intent.putExtra("contactname",contactname);
        intent.putExtra("contactphone",contactphone);
        intent.putExtra("bloodtype",bloodtype);
        intent.putExtra("bestresults",bestresults);
        intent.putExtra("region",region);
        intent.putExtra("clothessize",clothessize);
        intent.putExtra("age",age);
        intent.putExtra("idcardimg",idcardimg);
        intent.putExtra("imagelist",imagelist);
        intent.putExtra("list_id",list_id);
        return intent;
    }


}
