package com.utils.tools;

/**
 * 说明：判断对象相关的公用方法
 */
public class ObjectUtils {

	/**
	 * 比较两个对象是否相同
	 * @param obj1 比较对象
	 * @param obj2 比较对象
	 * @return obj1和obj2相同，返回true；否则，返回false
	 */
	public static boolean isEquals(Object obj1, Object obj2) {
		// The identity check covers both-null and same-instance; otherwise obj1's equals decides.
		return obj1 == obj2 || (obj1 == null ? obj2 == null : obj1.equals(obj2));
	}
	
	/**
	 * 把long[]型转成Long[]型
	 * @param args 长数组
	 * @return 返回Long型的数组
	 */
	public static Long[] transformLongArray(long[] args) {
		Long[] b = new Long[args.length];
		for (int i = 0; i < args.length; i++) {
			b[i] = args[i];
		}
		return b;
	}
	
	/**
	 * 把Long[]型转成long[]型
	 * @param args 长数组
	 * @return 返回long型的数组
	 */
	public static long[] transformLongArray(Long[] args) {
		long[] b = new long[args.length];
		for (int i = 0; i < args.length; i++) {
			b[i] = args[i];
		}
		return b;
	}
	
	/**
	 * 把int[]型转成Integer[]型
	 * @param args 整数数组
	 * @return 返回Integer型的数组
	 */
	public static Integer[] transformIntArray(int[] args) {
		Integer[] b = new Integer[args.length];
		for (int i = 0; i < args.length; i++) {
			b[i] = args[i];
		}
		return b;
	}
	
	/**
	 * 把Integer[]型转成int[]型
	 * @param args 整数数组
	 * @return 返回int型的数组
	 */
	public static int[] transformIntArray(Integer[] args) {
		int[] b = new int[args.length];
		for (int i = 0; i < args.length; i++) {
			// A null element throws NullPointerException on unboxing; the Long[] overload behaves
			// the same.
			b[i] = args[i];
		}
		return b;
	}
	
	/**
	 * 比较两个对象的大小，null视为最小
	 * @param a 参数a
	 * @param b 参数b
	 * @return 如果a<b返回负数，a==b返回0，否则，返回正数
	 */
	public static <V> int compare(V a, V b) {
		// Null sorts below any value. A non-null a must be Comparable to b, or the cast fails with
		// ClassCastException.
		return (a == null ? (b == null ? 0 : -1) : (b == null ? 1 : ((Comparable<V>) a).compareTo(b)));
	}
}
