package app.article3;

import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * Each constant mirrors one generated R.id view id, so renaming or removing a layout id breaks
 * compilation here rather than at runtime.
 */
public abstract class ResourceIds {
    /**
     * The numeric digit in each R.id name differs from the digit in the constant name, so the two
     * cannot be derived from each other and each pair must be edited by hand.
     */
    public static final int RES_A_1 = R.id.btn_0_a1;
    public static final int RES_A_2 = R.id.btn_0_a2;
    public static final int RES_A_3 = R.id.btn_1_a3;
    public static final int RES_A_4 = R.id.btn_2_a4;
    public static final int RES_B_1 = R.id.btn_0_b1;
    public static final int RES_B_2 = R.id.btn_0_b2;
    public static final int RES_B_3 = R.id.btn_1_b3;
    public static final int RES_B_4 = R.id.btn_2_b4;
    public static final int RES_C_1 = R.id.btn_0_c1;
    public static final int RES_C_2 = R.id.btn_0_c2;
    public static final int RES_C_3 = R.id.btn_2_c3;
    public static final int RES_C_4 = R.id.btn_2_c4;
    public static final int RES_D_1 = R.id.btn_0_d1;
    public static final int RES_D_2 = R.id.btn_0_d2;
    public static final int RES_D_3 = R.id.btn_2_d3;
    public static final int RES_D_4 = R.id.btn_2_d4;
    public static final int RES_E_1 = R.id.btn_0_e1;
    public static final int RES_E_2 = R.id.btn_0_e2;
    public static final int RES_E_3 = R.id.btn_2_e3;
    public static final int RES_E_4 = R.id.btn_2_e4;
    public static final int RES_F_1 = R.id.btn_0_f1;
    public static final int RES_F_2 = R.id.btn_0_f2;
    public static final int RES_F_3 = R.id.btn_2_f3;
    public static final int RES_F_4 = R.id.btn_2_f4;
    public static final int RES_G_1 = R.id.btn_0_g1;
    public static final int RES_G_2 = R.id.btn_0_g2;
    public static final int RES_G_3 = R.id.btn_2_g3;
    public static final int RES_G_4 = R.id.btn_2_g4;
    public static final int RES_H_1 = R.id.btn_0_h1;
    public static final int RES_H_2 = R.id.btn_0_h2;
    public static final int RES_H_3 = R.id.btn_2_h3;
    public static final int RES_H_4 = R.id.btn_2_h4;
    public static final int RES_I_1 = R.id.btn_0_i1;
    public static final int RES_I_2 = R.id.btn_0_i2;
    public static final int RES_I_3 = R.id.btn_2_i3;
    /**
     * Within one letter the R.id digit can change from entry to entry, as with I_4 here, so no
     * single letter maps to one id prefix.
     */
    public static final int RES_I_4 = R.id.btn_3_i4;
    public static final int RES_J_1 = R.id.btn_0_j1;
    public static final int RES_J_2 = R.id.btn_0_j2;
    public static final int RES_J_3 = R.id.btn_2_j3;
    public static final int RES_J_4 = R.id.btn_3_j4;
    public static final int RES_K_1 = R.id.btn_0_k1;
    public static final int RES_K_2 = R.id.btn_0_k2;
    public static final int RES_K_3 = R.id.btn_2_k3;
    public static final int RES_K_4 = R.id.btn_3_k4;
    public static final int RES_L_1 = R.id.btn_0_l1;
    public static final int RES_L_2 = R.id.btn_0_l2;
    public static final int RES_L_3 = R.id.btn_2_l3;
    public static final int RES_L_4 = R.id.btn_3_l4;
    /**
     * From M through Z each uppercase letter has only three entries, so there are no RES_M_4
     * through RES_Z_4 constants.
     */
    public static final int RES_M_1 = R.id.btn_1_m1;
    public static final int RES_M_2 = R.id.btn_0_m2;
    public static final int RES_M_3 = R.id.btn_2_m3;
    public static final int RES_N_1 = R.id.btn_1_n1;
    public static final int RES_N_2 = R.id.btn_0_n2;
    public static final int RES_N_3 = R.id.btn_2_n3;
    public static final int RES_O_1 = R.id.btn_1_o1;
    public static final int RES_O_2 = R.id.btn_0_o2;
    public static final int RES_O_3 = R.id.btn_2_o3;
    public static final int RES_P_1 = R.id.btn_1_p1;
    public static final int RES_P_2 = R.id.btn_0_p2;
    public static final int RES_P_3 = R.id.btn_2_p3;
    public static final int RES_Q_1 = R.id.btn_1_q1;
    public static final int RES_Q_2 = R.id.btn_0_q2;
    public static final int RES_Q_3 = R.id.btn_2_q3;
    public static final int RES_R_1 = R.id.btn_1_r1;
    public static final int RES_R_2 = R.id.btn_0_r2;
    public static final int RES_R_3 = R.id.btn_2_r3;
    public static final int RES_S_1 = R.id.btn_1_s1;
    public static final int RES_S_2 = R.id.btn_0_s2;
    public static final int RES_S_3 = R.id.btn_2_s3;
    public static final int RES_T_1 = R.id.btn_1_t1;
    public static final int RES_T_2 = R.id.btn_0_t2;
    public static final int RES_T_3 = R.id.btn_2_t3;
    public static final int RES_U_1 = R.id.btn_1_u1;
    public static final int RES_U_2 = R.id.btn_0_u2;
    public static final int RES_U_3 = R.id.btn_2_u3;
    public static final int RES_V_1 = R.id.btn_1_v1;
    public static final int RES_V_2 = R.id.btn_0_v2;
    public static final int RES_V_3 = R.id.btn_2_v3;
    public static final int RES_W_1 = R.id.btn_1_w1;
    public static final int RES_W_2 = R.id.btn_0_w2;
    public static final int RES_W_3 = R.id.btn_3_w3;
    public static final int RES_X_1 = R.id.btn_1_x1;
    public static final int RES_X_2 = R.id.btn_0_x2;
    public static final int RES_X_3 = R.id.btn_3_x3;
    public static final int RES_Y_1 = R.id.btn_1_y1;
    public static final int RES_Y_2 = R.id.btn_0_y2;
    public static final int RES_Y_3 = R.id.btn_3_y3;
    public static final int RES_Z_1 = R.id.btn_1_z1;
    public static final int RES_Z_2 = R.id.btn_0_z2;
    public static final int RES_Z_3 = R.id.btn_3_z3;

    /**
     * Unlike the uppercase block, every lowercase letter from a to z has four entries, and the
     * constant names follow the R.id names directly.
     */
    public static final int RES_LOW_a_1 = R.id.btn_low_a_1;
    public static final int RES_LOW_a_2 = R.id.btn_low_a_2;
    public static final int RES_LOW_a_3 = R.id.btn_low_a_3;
    public static final int RES_LOW_a_4 = R.id.btn_low_a_4;
    public static final int RES_LOW_b_1 = R.id.btn_low_b_1;
    public static final int RES_LOW_b_2 = R.id.btn_low_b_2;
    public static final int RES_LOW_b_3 = R.id.btn_low_b_3;
    public static final int RES_LOW_b_4 = R.id.btn_low_b_4;
    public static final int RES_LOW_c_1 = R.id.btn_low_c_1;
    public static final int RES_LOW_c_2 = R.id.btn_low_c_2;
    public static final int RES_LOW_c_3 = R.id.btn_low_c_3;
    public static final int RES_LOW_c_4 = R.id.btn_low_c_4;
    public static final int RES_LOW_d_1 = R.id.btn_low_d_1;
    public static final int RES_LOW_d_2 = R.id.btn_low_d_2;
    public static final int RES_LOW_d_3 = R.id.btn_low_d_3;
    public static final int RES_LOW_d_4 = R.id.btn_low_d_4;
    public static final int RES_LOW_e_1 = R.id.btn_low_e_1;
    public static final int RES_LOW_e_2 = R.id.btn_low_e_2;
    public static final int RES_LOW_e_3 = R.id.btn_low_e_3;
    public static final int RES_LOW_e_4 = R.id.btn_low_e_4;
    public static final int RES_LOW_f_1 = R.id.btn_low_f_1;
    public static final int RES_LOW_f_2 = R.id.btn_low_f_2;
    public static final int RES_LOW_f_3 = R.id.btn_low_f_3;
    public static final int RES_LOW_f_4 = R.id.btn_low_f_4;
    public static final int RES_LOW_g_1 = R.id.btn_low_g_1;
    public static final int RES_LOW_g_2 = R.id.btn_low_g_2;
    public static final int RES_LOW_g_3 = R.id.btn_low_g_3;
    public static final int RES_LOW_g_4 = R.id.btn_low_g_4;
    public static final int RES_LOW_h_1 = R.id.btn_low_h_1;
    public static final int RES_LOW_h_2 = R.id.btn_low_h_2;
    public static final int RES_LOW_h_3 = R.id.btn_low_h_3;
    public static final int RES_LOW_h_4 = R.id.btn_low_h_4;
    public static final int RES_LOW_i_1 = R.id.btn_low_i_1;
    public static final int RES_LOW_i_2 = R.id.btn_low_i_2;
    public static final int RES_LOW_i_3 = R.id.btn_low_i_3;
    public static final int RES_LOW_i_4 = R.id.btn_low_i_4;
    public static final int RES_LOW_j_1 = R.id.btn_low_j_1;
    public static final int RES_LOW_j_2 = R.id.btn_low_j_2;
    public static final int RES_LOW_j_3 = R.id.btn_low_j_3;
    public static final int RES_LOW_j_4 = R.id.btn_low_j_4;
    public static final int RES_LOW_k_1 = R.id.btn_low_k_1;
    public static final int RES_LOW_k_2 = R.id.btn_low_k_2;
    public static final int RES_LOW_k_3 = R.id.btn_low_k_3;
    public static final int RES_LOW_k_4 = R.id.btn_low_k_4;
    public static final int RES_LOW_l_1 = R.id.btn_low_l_1;
    public static final int RES_LOW_l_2 = R.id.btn_low_l_2;
    public static final int RES_LOW_l_3 = R.id.btn_low_l_3;
    public static final int RES_LOW_l_4 = R.id.btn_low_l_4;
    public static final int RES_LOW_m_1 = R.id.btn_low_m_1;
    public static final int RES_LOW_m_2 = R.id.btn_low_m_2;
    public static final int RES_LOW_m_3 = R.id.btn_low_m_3;
    public static final int RES_LOW_m_4 = R.id.btn_low_m_4;
    public static final int RES_LOW_n_1 = R.id.btn_low_n_1;
    public static final int RES_LOW_n_2 = R.id.btn_low_n_2;
    public static final int RES_LOW_n_3 = R.id.btn_low_n_3;
    public static final int RES_LOW_n_4 = R.id.btn_low_n_4;
    public static final int RES_LOW_o_1 = R.id.btn_low_o_1;
    public static final int RES_LOW_o_2 = R.id.btn_low_o_2;
    public static final int RES_LOW_o_3 = R.id.btn_low_o_3;
    public static final int RES_LOW_o_4 = R.id.btn_low_o_4;
    public static final int RES_LOW_p_1 = R.id.btn_low_p_1;
    public static final int RES_LOW_p_2 = R.id.btn_low_p_2;
    public static final int RES_LOW_p_3 = R.id.btn_low_p_3;
    public static final int RES_LOW_p_4 = R.id.btn_low_p_4;
    public static final int RES_LOW_q_1 = R.id.btn_low_q_1;
    public static final int RES_LOW_q_2 = R.id.btn_low_q_2;
    public static final int RES_LOW_q_3 = R.id.btn_low_q_3;
    public static final int RES_LOW_q_4 = R.id.btn_low_q_4;
    public static final int RES_LOW_r_1 = R.id.btn_low_r_1;
    public static final int RES_LOW_r_2 = R.id.btn_low_r_2;
    public static final int RES_LOW_r_3 = R.id.btn_low_r_3;
    public static final int RES_LOW_r_4 = R.id.btn_low_r_4;
    public static final int RES_LOW_s_1 = R.id.btn_low_s_1;
    public static final int RES_LOW_s_2 = R.id.btn_low_s_2;
    public static final int RES_LOW_s_3 = R.id.btn_low_s_3;
    public static final int RES_LOW_s_4 = R.id.btn_low_s_4;
    public static final int RES_LOW_t_1 = R.id.btn_low_t_1;
    public static final int RES_LOW_t_2 = R.id.btn_low_t_2;
    public static final int RES_LOW_t_3 = R.id.btn_low_t_3;
    public static final int RES_LOW_t_4 = R.id.btn_low_t_4;
    public static final int RES_LOW_u_1 = R.id.btn_low_u_1;
    public static final int RES_LOW_u_2 = R.id.btn_low_u_2;
    public static final int RES_LOW_u_3 = R.id.btn_low_u_3;
    public static final int RES_LOW_u_4 = R.id.btn_low_u_4;
    public static final int RES_LOW_v_1 = R.id.btn_low_v_1;
    public static final int RES_LOW_v_2 = R.id.btn_low_v_2;
    public static final int RES_LOW_v_3 = R.id.btn_low_v_3;
    public static final int RES_LOW_v_4 = R.id.btn_low_v_4;
    public static final int RES_LOW_w_1 = R.id.btn_low_w_1;
    public static final int RES_LOW_w_2 = R.id.btn_low_w_2;
    public static final int RES_LOW_w_3 = R.id.btn_low_w_3;
    public static final int RES_LOW_w_4 = R.id.btn_low_w_4;
    public static final int RES_LOW_x_1 = R.id.btn_low_x_1;
    public static final int RES_LOW_x_2 = R.id.btn_low_x_2;
    public static final int RES_LOW_x_3 = R.id.btn_low_x_3;
    public static final int RES_LOW_x_4 = R.id.btn_low_x_4;
    public static final int RES_LOW_y_1 = R.id.btn_low_y_1;
    public static final int RES_LOW_y_2 = R.id.btn_low_y_2;
    public static final int RES_LOW_y_3 = R.id.btn_low_y_3;
    public static final int RES_LOW_y_4 = R.id.btn_low_y_4;
    public static final int RES_LOW_z_1 = R.id.btn_low_z_1;
    public static final int RES_LOW_z_2 = R.id.btn_low_z_2;
    public static final int RES_LOW_z_3 = R.id.btn_low_z_3;
    public static final int RES_LOW_z_4 = R.id.btn_low_z_4;
}
