package cn.lanlarex.www.config;

import cn.lanlarex.www.R;

/**
 * Texts for the certification status of a company (CompanyVo.getAuthenticateStatus), as the
 * company screens act on it: 1 submitted (only the submit button is locked), 2 under review
 * (everything locked), 3 certified, 4 not approved (may be submitted again). 0, not certified,
 * and any status not listed give the "not certified" text, since the id goes straight to
 * getString.
 */
public class CompanyAuthStatusMap {

    public static int getStatusStringId(int authenticateStatus) {
        switch (authenticateStatus) {
            case 1:
                return R.string.company_auth_status_1;
            case 2:
                return R.string.company_auth_status_2;
            case 3:
                return R.string.company_auth_status_3;
            case 4:
                return R.string.company_auth_status_4;
            default:
                return R.string.company_auth_not;
        }
    }
}
