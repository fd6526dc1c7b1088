/*
 * Gson shape of a page of teachers.
 */
package com.calsazo.education.model;

import java.util.ArrayList;

public class TeacherListModel {

	public ArrayList<Teacher> result;

	public static class Teacher {
		public String name;

		@Override
		public String toString() {
			// List adapters draw this text, so each row shows the teacher's name.
			return name;
		}
	}
}
