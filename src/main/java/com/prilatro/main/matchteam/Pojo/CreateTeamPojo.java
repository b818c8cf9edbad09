/*
 * Declares an empty class with no fields or methods.
 */
package com.prilatro.main.matchteam.Pojo;

public class CreateTeamPojo {
}
