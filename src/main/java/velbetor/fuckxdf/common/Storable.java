package velbetor.fuckxdf.common;

import java.io.Serializable;

/**
 * 可持久化对象
 */

public interface Storable extends Serializable {
}
