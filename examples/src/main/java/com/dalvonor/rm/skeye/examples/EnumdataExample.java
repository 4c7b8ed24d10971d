/*
 * Prints lookups by code from five enumdata classes: an expression name, a roster type value, a
 * pay method key and its description, a service level description and a system name, and then
 * every code key held in SystemEnum's static map.
 */
package com.dalvonor.rm.skeye.examples;

import com.dalvonor.rm.skeye.enumdata.ExpressionEnum;
import com.dalvonor.rm.skeye.enumdata.PayType;
import com.dalvonor.rm.skeye.enumdata.RosterTypeEnum;
import com.dalvonor.rm.skeye.enumdata.ServiceLevel;
import com.dalvonor.rm.skeye.enumdata.SystemEnum;

/**
 * Looks up a few codes of the enumdata libraries and prints what they give.
 */
public class EnumdataExample {

	public static void main(String[] args) {
		System.out.println("ExpressionEnum >= : " + ExpressionEnum.getName(">="));
		System.out.println("RosterTypeEnum 2 : " + RosterTypeEnum.getTypeValue("2"));
		System.out.println("PayType 19 : " + PayType.getPAYMETHODMAPKey(19) + " " + PayType.getPAYMETHODDesc(19));
		System.out.println("ServiceLevel 220 : " + ServiceLevel.getSERVICELEVELDesc(220));
		System.out.println("SystemEnum (002) 40 : " + SystemEnum.getName("40"));
		System.out.println("SystemEnum codes : " + SystemEnum.systemEnumMap.keySet());
	}
}
