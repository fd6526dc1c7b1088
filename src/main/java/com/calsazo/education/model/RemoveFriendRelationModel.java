/*
 * Has no fields, so Gson fills nothing; only whether the request succeeds matters.
 */
package com.calsazo.education.model;

public class RemoveFriendRelationModel {
}
