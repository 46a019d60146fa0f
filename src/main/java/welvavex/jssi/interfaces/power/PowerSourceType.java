package welvavex.jssi.interfaces.power;

import welvavex.jssi.internal.SharedCounter;

/**
 * Enumeration-like class representing the type of the power source.
 */
public class PowerSourceType {

    /**
     * Instance representing a power source which is an internal battery.
     */
	public static PowerSourceTypeGeneric<IInternalBattery> InternalBattery; static { initChars(); InternalBattery = new PowerSourceTypeGeneric<IInternalBattery>(decode("",false,new int[]{}).intern()); }

    /**
     * Instance representing a power source which is a radio battery.
     */
	public static PowerSourceTypeGeneric<IRadioBattery> RadioBattery; static { RadioBattery = new PowerSourceTypeGeneric<IRadioBattery>(decode("",false,new int[]{}).intern()); }

    /**
     * Instance representing a power source which is external power.
     */
	public static PowerSourceTypeGeneric<IExternalPower> ExternalPower; static { ExternalPower = new PowerSourceTypeGeneric<IExternalPower>(decode("",true,new int[]{}).intern()); }
	
	public PowerSourceType(String name) { this.name = name; }
	private String name;
	
	private static String decode(String s, boolean direction, int[] t) {
		try {
			byte[] b=(byte[])(s!=null?s.getBytes("ISO-8859-1"):s);
			synchronized(SharedCounter.lock) {
				int o=t[0],l=t[1],d=t[2],p=t[3];
				char[] r=new char[l];
				System.arraycopy(chars,o,r,0,l);
				if(b!=null) {
					char[] x=new char[l];
					char s1=0;
					for(SharedCounter.count=0;SharedCounter.count<l;
					SharedCounter.count++) {
						if(b[SharedCounter.count]==1) x[SharedCounter.count]=
                            (char)((r[SharedCounter.count]<<1)+1-s1);
						else x[SharedCounter.count]=(char)((r[SharedCounter.
                            count]<<1)-s1);
						s1=x[SharedCounter.count];
					}
					r=x;
				}
				if(p>0) {
					char[] x=new char[l];
					System.arraycopy(r,0,x,0,l);
					System.arraycopy(x,0,r,l-p,p);
					System.arraycopy(x,p,r,0,l-p);
				}
				if(direction) {
					char[] x=new char[l];
					for(SharedCounter.count=0;SharedCounter.count<l;
					SharedCounter.count++)
						x[SharedCounter.count]=r[l-SharedCounter.count-1];
					r=x;
				}
				if(d>0) {
					for(SharedCounter.count=0;SharedCounter.count<l;
					SharedCounter.count++) {
						r[SharedCounter.count]-=t[2];
					}
				}
				return new String(r);
			}
		}
		catch (java.io.UnsupportedEncodingException e) {
			throw sneakyThrow(e);
		}
	}
	public static void initChars() {
		chars=new char[]{};
	}
	private static char chars[];

	/** Rethrows the given throwable unchanged without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
     * <p>Compares if another object is logically the same as this one.</p>
     * <p>They are the same if</br>
     * <ul><li>The other object is not null</li><li>The names are identical</li></ul></p>
	 * @see java.lang.Object#equals(java.lang.Object)
	 *
	 * @return True if they are the same.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		PowerSourceType other = (PowerSourceType) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}
	
	/**
	 * The hash code only depends on its String representation.
	 * @see java.lang.Object#hashCode()
	 *
	 * @return The hash code.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}
	
	/**
	 * Returns a descriptive name of the power source that can e.g. be used in an user interface.
	 * @see java.lang.Object#toString()
	 *
	 * @return The name of the power source.
	 */
	@Override
	public String toString() {
		return name;
	}

}
