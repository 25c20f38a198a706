/*
 * Holds int constants in nested holder classes, one class for each kind that its name gives, with
 * no logic beyond static initialization. Every class here is final with a private constructor, so
 * nothing is instantiated and the values are only read as static fields. Most fields get their
 * value in the declaration. A few are blank finals set in a static block, which makes them
 * ordinary static fields rather than compile-time constants. StyleableIds pairs int arrays with
 * runs of small ints that number the positions of the array just before them.
 */
package app.ui.resources;

/**
 * Being final with a private constructor, the class serves only as a namespace for the nested
 * holders.
 */
public final class ResourceIds {

	private ResourceIds() {}

	/**
	 * Holds twelve values, several of which reappear inside the StyleableIds arrays; for example,
	 * attr_a's value is the last element of styleable_a.
	 */
	public static final class AttrIds {
		public static final int attr_a = 2130968620;
		public static final int attr_b = 2130968979;
		public static final int attr_c = 2130968981;
		public static final int attr_d = 2130968982;
		public static final int attr_e = 2130968983;
		public static final int attr_f = 2130968984;
		public static final int attr_g = 2130968985;
		public static final int attr_h = 2130968986;
		public static final int attr_i = 2130968987;
		public static final int attr_j = 2130968988;
		public static final int attr_k = 2130968989;
		public static final int attr_l = 2130969764;
		private AttrIds() {}
	}

	/**
	 * Holds seven values, and string_e is the only one assigned in the static block below.
	 */
	public static final class StringIds {
		public static final int string_a = 2131099675;
		public static final int string_b = 2131099676;
		public static final int string_c = 2131099867;
		public static final int string_d = 2131099868;
		/**
		 * This field is declared blank and set in the static block, so unlike its neighbours it is
		 * not a constant expression. It cannot serve as a switch case label or an annotation
		 * value, and other classes read it at run time instead of inlining it.
		 */
		public static final int string_e;
		public static final int string_f = 2131099890;
		public static final int string_g = 2131099900;

		static {
			// The block runs once, when StringIds is first initialized, so string_e is set before
			// any outside code can read it.
			string_e = 2131099869;
		}

		private StringIds() {}
	}

	/**
	 * Holds twenty-two values, all set in their declarations: dimen_a to dimen_g form one run that
	 * counts up by one, and dimen_h to dimen_v form another.
	 */
	public static final class DimenIds {
		public static final int dimen_a = 2131165272;
		public static final int dimen_b = 2131165273;
		public static final int dimen_c = 2131165274;
		public static final int dimen_d = 2131165275;
		public static final int dimen_e = 2131165276;
		public static final int dimen_f = 2131165277;
		public static final int dimen_g = 2131165278;
		public static final int dimen_h = 2131165589;
		public static final int dimen_i = 2131165590;
		public static final int dimen_j = 2131165591;
		public static final int dimen_k = 2131165592;
		public static final int dimen_l = 2131165593;
		public static final int dimen_m = 2131165594;
		public static final int dimen_n = 2131165595;
		public static final int dimen_o = 2131165596;
		public static final int dimen_p = 2131165597;
		public static final int dimen_q = 2131165598;
		public static final int dimen_r = 2131165599;
		public static final int dimen_s = 2131165600;
		public static final int dimen_t = 2131165601;
		public static final int dimen_u = 2131165602;
		public static final int dimen_v = 2131165603;
		private DimenIds() {}
	}

	/**
	 * Holds twelve values, drawable_a to drawable_l, each one greater by one than the one before.
	 */
	public static final class DrawableIds {
		public static final int drawable_a = 2131231037;
		public static final int drawable_b = 2131231038;
		public static final int drawable_c = 2131231039;
		public static final int drawable_d = 2131231040;
		public static final int drawable_e = 2131231041;
		public static final int drawable_f = 2131231042;
		public static final int drawable_g = 2131231043;
		public static final int drawable_h = 2131231044;
		public static final int drawable_i = 2131231045;
		public static final int drawable_j = 2131231046;
		public static final int drawable_k = 2131231047;
		public static final int drawable_l = 2131231048;
		private DrawableIds() {}
	}

	/**
	 * Holds seventy-three values whose declaration order does not follow value order: id_a to id_z
	 * hold the lowest values, all below id_A, and the two-character names id_a0 to id_u0 hold the
	 * highest.
	 */
	public static final class IdIds {
		public static final int id_A = 2131361855;
		public static final int id_B = 2131361856;
		public static final int id_C = 2131361857;
		public static final int id_D = 2131361858;
		public static final int id_E = 2131361859;
		public static final int id_F = 2131361860;
		public static final int id_G = 2131361861;
		/**
		 * This is one of six IdIds fields left blank here and set in the static block below; id_H,
		 * id_P, id_S, id_a0, id_b0 and id_i0 are therefore not compile-time constants and cannot
		 * be used as switch case labels.
		 */
		public static final int id_H;
		public static final int id_I = 2131361871;
		public static final int id_J = 2131361873;
		public static final int id_K = 2131361874;
		public static final int id_L = 2131361880;
		public static final int id_M = 2131361881;
		public static final int id_N = 2131361901;
		public static final int id_O = 2131361914;
		public static final int id_P;
		public static final int id_Q = 2131361958;
		public static final int id_R = 2131362001;
		public static final int id_S;
		public static final int id_T = 2131362126;
		public static final int id_U = 2131362163;
		public static final int id_V = 2131362164;
		public static final int id_W = 2131362182;
		public static final int id_X = 2131362186;
		public static final int id_Y = 2131362241;
		public static final int id_Z = 2131362243;
		public static final int id_a = 2131361829;
		public static final int id_a0;
		public static final int id_b = 2131361830;
		public static final int id_b0;
		public static final int id_c = 2131361831;
		public static final int id_c0 = 2131362328;
		public static final int id_d = 2131361832;
		public static final int id_d0 = 2131362329;
		public static final int id_e = 2131361833;
		public static final int id_e0 = 2131362330;
		public static final int id_f = 2131361834;
		public static final int id_f0 = 2131362331;
		public static final int id_g = 2131361835;
		public static final int id_g0 = 2131362387;
		public static final int id_h = 2131361836;
		public static final int id_h0 = 2131362388;
		public static final int id_i = 2131361837;
		public static final int id_i0;
		public static final int id_j = 2131361838;
		public static final int id_j0 = 2131362487;
		public static final int id_k = 2131361839;
		public static final int id_k0 = 2131362488;
		public static final int id_l = 2131361840;
		public static final int id_l0 = 2131362489;
		public static final int id_m = 2131361841;
		public static final int id_m0 = 2131362490;
		public static final int id_n = 2131361842;
		public static final int id_n0 = 2131362491;
		public static final int id_o = 2131361843;
		public static final int id_o0 = 2131362492;
		public static final int id_p = 2131361844;
		public static final int id_p0 = 2131362493;
		public static final int id_q = 2131361845;
		public static final int id_q0 = 2131362494;
		public static final int id_r = 2131361846;
		public static final int id_r0 = 2131362499;
		public static final int id_s = 2131361847;
		public static final int id_s0 = 2131362500;
		public static final int id_t = 2131361848;
		public static final int id_t0 = 2131362523;
		public static final int id_u = 2131361849;
		public static final int id_u0 = 2131362524;
		public static final int id_v = 2131361850;
		public static final int id_w = 2131361851;
		public static final int id_x = 2131361852;
		public static final int id_y = 2131361853;
		public static final int id_z = 2131361854;

		static {
			// Each blank final must be assigned exactly once here or compilation fails, so any new
			// blank field in IdIds needs its own line in this block.
			id_H = 2131361863;
			id_P = 2131361939;
			id_S = 2131362033;
			id_a0 = 2131362273;
			id_b0 = 2131362274;
			id_i0 = 2131362476;
		}

		private IdIds() {}
	}

	/**
	 * Holds two values: anim_a comes from the static block and anim_b from its declaration.
	 */
	public static final class AnimIds {
		public static final int anim_a;
		public static final int anim_b = 2131427350;

		static {
			anim_a = 2131427332;
		}

		private AnimIds() {}
	}

	/**
	 * Holds sixteen values, with layout_b to layout_p counting up by one in declaration order and
	 * layout_a set apart below them; seven of them are blank finals set in the static block.
	 */
	public static final class LayoutIds {
		public static final int layout_a = 2131558477;
		public static final int layout_b = 2131558643;
		public static final int layout_c = 2131558644;
		public static final int layout_d;
		public static final int layout_e = 2131558646;
		public static final int layout_f;
		public static final int layout_g;
		public static final int layout_h;
		public static final int layout_i;
		public static final int layout_j = 2131558651;
		public static final int layout_k = 2131558652;
		public static final int layout_l = 2131558653;
		public static final int layout_m;
		public static final int layout_n;
		public static final int layout_o = 2131558656;
		public static final int layout_p = 2131558657;

		static {
			// These assignments fill the gaps in the run, so once the class is initialized,
			// layout_b through layout_p still step by one in declaration order.
			layout_d = 2131558645;
			layout_f = 2131558647;
			layout_g = 2131558648;
			layout_h = 2131558649;
			layout_i = 2131558650;
			layout_m = 2131558654;
			layout_n = 2131558655;
		}

		private LayoutIds() {}
	}

	public static final class MenuIds {
		public static final int menu_a = 2131821208;
		private MenuIds() {}
	}

	/**
	 * Holds twelve values: color_a to color_j form one run that counts up by one, and color_k and
	 * color_l form a second consecutive pair.
	 */
	public static final class ColorIds {
		public static final int color_a = 2131886550;
		public static final int color_b = 2131886551;
		public static final int color_c = 2131886552;
		public static final int color_d = 2131886553;
		public static final int color_e = 2131886554;
		public static final int color_f = 2131886555;
		public static final int color_g = 2131886556;
		public static final int color_h = 2131886557;
		public static final int color_i = 2131886558;
		public static final int color_j = 2131886559;
		public static final int color_k = 2131886796;
		public static final int color_l = 2131886797;
		private ColorIds() {}
	}

	/**
	 * Each int array is followed by int fields numbering its positions from 0, so
	 * arrayName[indexField] picks one element; for example, styleable_a[styleable_d] yields
	 * 2130968620, which is the value of AttrIds.attr_a.
	 */
	public static final class StyleableIds {
		/**
		 * The array has three elements, indexed by styleable_b, styleable_c and styleable_d (0 to
		 * 2).
		 */
		public static final int[] styleable_a = new int[] {
			16843173, 16843551, 2130968620
		};
		public static final int styleable_b = 0;
		public static final int styleable_c = 1;
		public static final int styleable_d = 2;
		/**
		 * The array's six elements equal attr_c through attr_h in order, so styleable_f to
		 * styleable_k (0 to 5) line up with those six attr fields.
		 */
		public static final int[] styleable_e = new int[] {
			2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986
		};
		public static final int styleable_f = 0;
		public static final int styleable_g = 1;
		public static final int styleable_h = 2;
		public static final int styleable_i = 3;
		public static final int styleable_j = 4;
		public static final int styleable_k = 5;
		/**
		 * The array has ten elements: five values not declared in AttrIds, then attr_b, attr_i,
		 * attr_j, attr_k and attr_l. styleable_m to styleable_v (0 to 9) index them, so
		 * styleable_r (5) selects attr_b's value.
		 */
		public static final int[] styleable_l = new int[] {
			16844082, 16844083, 16844095, 16844143, 16844144, 2130968979, 2130968987, 2130968988, 2130968989, 2130969764
		};
		public static final int styleable_m = 0;
		public static final int styleable_n = 1;
		public static final int styleable_o = 2;
		public static final int styleable_p = 3;
		public static final int styleable_q = 4;
		public static final int styleable_r = 5;
		public static final int styleable_s = 6;
		public static final int styleable_t = 7;
		public static final int styleable_u = 8;
		public static final int styleable_v = 9;
		/**
		 * The array has twelve elements, none of them found in AttrIds. styleable_x to styleable_I
		 * index them from 0 to 11, with the names running x, y, z and then A through I.
		 */
		public static final int[] styleable_w = new int[] {
			16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
		};
		public static final int styleable_x = 0;
		public static final int styleable_y = 1;
		public static final int styleable_z = 2;
		public static final int styleable_A = 3;
		public static final int styleable_B = 4;
		public static final int styleable_C = 5;
		public static final int styleable_D = 6;
		public static final int styleable_E = 7;
		public static final int styleable_F = 8;
		public static final int styleable_G = 9;
		public static final int styleable_H = 10;
		public static final int styleable_I = 11;
		/**
		 * The array has two elements. The first, 16843173, is also the first element of
		 * styleable_a, so one value can sit in more than one array with a different index field in
		 * each.
		 */
		public static final int[] styleable_J = new int[] {
			16843173, 16844052
		};
		public static final int styleable_K = 0;
		public static final int styleable_L = 1;
		private StyleableIds() {}
	}

}
