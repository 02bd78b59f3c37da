/*
 * A plain holder pairing an integer id with a name, each readable and writable; the no-argument
 * constructor leaves them 0 and null.
 */
package com.lanvira.flowercrownphotoeditor;

public class PunjabiTurbanscontact {

	int id;
	String name;

	public PunjabiTurbanscontact() {

	}

	public PunjabiTurbanscontact(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
