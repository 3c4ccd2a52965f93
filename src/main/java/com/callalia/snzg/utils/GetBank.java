package com.callalia.snzg.utils;

/**
 * Bank card helpers: the Luhn check digit and the issuing bank from the card's leading digits
 * (a table of common BINs).
 */
public class GetBank {

    private static final String[][] BINS = {
            {"622202", "工商银行"}, {"622208", "工商银行"}, {"621226", "工商银行"}, {"620200", "工商银行"}, {"955880", "工商银行"},
            {"622848", "农业银行"}, {"622845", "农业银行"}, {"95599", "农业银行"},
            {"621661", "中国银行"}, {"621663", "中国银行"}, {"456351", "中国银行"}, {"601382", "中国银行"},
            {"621700", "建设银行"}, {"622700", "建设银行"}, {"436742", "建设银行"}, {"622280", "建设银行"},
            {"622262", "交通银行"}, {"622260", "交通银行"}, {"601428", "交通银行"},
            {"622588", "招商银行"}, {"621483", "招商银行"}, {"621286", "招商银行"}, {"622580", "招商银行"},
            {"621799", "邮储银行"}, {"622188", "邮储银行"}, {"621098", "邮储银行"},
            {"622622", "民生银行"}, {"415599", "民生银行"},
            {"622690", "中信银行"}, {"433670", "中信银行"},
            {"622666", "光大银行"}, {"622663", "光大银行"},
            {"622909", "兴业银行"}, {"622908", "兴业银行"},
            {"622521", "浦发银行"}, {"622518", "浦发银行"},
            {"622155", "平安银行"}, {"622156", "平安银行"},
            {"622630", "华夏银行"}, {"622631", "华夏银行"},
            {"622568", "广发银行"},
    };

    private GetBank() {
    }

    /**
     * True when the number is all digits and its last digit is the Luhn check digit of the rest.
     */
    public static boolean checkBankCard(String cardNo) {
        if (cardNo == null || !cardNo.matches("\\d{2,}")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = cardNo.length() - 1; i >= 0; i--) {
            int d = cardNo.charAt(i) - '0';
            if (doubled) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /**
     * The bank whose BIN the number starts with, or "" when it is not in the table.
     */
    public static String getname(String cardNo) {
        String name = "";
        int matched = 0;
        for (String[] bin : BINS) {
            if (cardNo.startsWith(bin[0]) && bin[0].length() > matched) {
                matched = bin[0].length();
                name = bin[1];
            }
        }
        return name;
    }
}
