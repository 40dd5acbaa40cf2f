package cn.lanlarex.www.workbench;

import cn.lanlarex.www.LanlaRexBaseActivity;

/**
 * Contract preview of the booking order form; started for a result (request 8) with the contract in
 * BUN_CONTRACT_AGREEMENT and BUN_JUMP_TO_AGREEMENT_FLAG "Y".
 * The first commit names this screen but does not contain it; only the class the callers start
 * exists here.
 */
public class AgreementPreviewActivity extends LanlaRexBaseActivity {
}
