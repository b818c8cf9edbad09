/*
 * Stores a search text with a numeric time and an id, and orders entries by time alone.
 */
package com.prilatro.main.sportsFitnessPack.PojoPack;

/**
 * One entry of the sports-fitness search history, kept in the local database.
 */
public class SportsFitnessSearchPojo implements Comparable<SportsFitnessSearchPojo> {
    private Long id;
    private String searchName;
    private long time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Newest search first.
     */
    @Override
    public int compareTo(SportsFitnessSearchPojo o) {
        // The swapped arguments put larger times first: an entry at 100 compared with one at 200
        // gets 1 and sorts after it. Equal times give 0 whatever the search text.
        return Long.compare(o.time, time);
    }
}
