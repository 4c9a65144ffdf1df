/*
 * Turns risk data into display labels and indexes. An int level from 1 to 3, or an RR code from
 * RR1 to RR5, maps to one of three labels, and an RR code also maps to level 1, 2 or 3.
 */
package com.drateto.android.bk.mobilebank.funds;

public class RiskLevel {
    /**
     * Any level outside 1 to 3 falls through the switch and returns an empty string.
     */
    public static String describeLevel(int riskLevel){
        String risk = "";
        switch (riskLevel){
            case 1:
                risk = "保守型(RR1~RR2)";
                break;
            case 2:
                risk = "穩健型(RR1~RR4)";
                break;
            case 3:
                risk = "積極型(RR1~RR5)";
                break;
        }

        return risk;
    }

    public static String describeCode(String riskCode){
        String risk = "";
        // riskCode must not be null; an unknown code returns an empty string, while for example
        // RR4 gives the same label as describeLevel(2).
        if (riskCode.equals("RR1") || riskCode.equals("RR2"))
            risk = "保守型(RR1~RR2)";
        else if (riskCode.equals("RR3") || riskCode.equals("RR4"))
            risk = "穩健型(RR1~RR4)";
        else if (riskCode.equals("RR5"))
            risk = "積極型(RR1~RR5)";

        return risk;
    }

    public static int levelIndex(String riskCode){
        int risk = 0;
        // RR1 and RR2 give 1, RR3 and RR4 give 2, RR5 gives 3, and any other code gives 0;
        // levelIndex("RR3") is 2.
        if (riskCode.equals("RR1") || riskCode.equals("RR2"))
            risk = 1;
        else if (riskCode.equals("RR3") || riskCode.equals("RR4"))
            risk = 2;
        else if (riskCode.equals("RR5"))
            risk = 3;

        return risk;
    }
}
