package router

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter
import com.calvilix.lib.AppContext
import com.calvilix.lib.utils.JsonUtils
import java.lang.reflect.Type

object Router {
    /** Modules whose route tables (com.alibaba.android.arouter.routes.ARouter$$Root$$NAME) exist. */
    private val MODULES = listOf("arouterapi", "app", "common", "dream", "im", "moment", "profile")

    fun init(app: Application) {
        if (AppContext.isDebuggable()) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(app)
        // ARouter finds the route tables by scanning the APK's dex files; where there are none
        // (the JVM under Robolectric) the same tables are loaded by name.
        val warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse")
        @Suppress("UNCHECKED_CAST")
        fun <T> table(name: String) = warehouse.getDeclaredField(name).apply { isAccessible = true }.get(null) as T
        val groups: MutableMap<String, Class<*>> = table("groupsIndex")
        if (groups.isNotEmpty()) return
        for (module in MODULES) {
            load<IRouteRoot>("ARouter\$\$Root\$\$$module")?.loadInto(table("groupsIndex"))
            load<IProviderGroup>("ARouter\$\$Providers\$\$$module")?.loadInto(table("providersIndex"))
        }
        // ARouter.init looked up its interceptor service before these tables were there: again
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
    }

    private inline fun <reified T> load(name: String): T? = try {
        Class.forName("com.alibaba.android.arouter.routes.$name").getConstructor().newInstance() as T
    } catch (e: ClassNotFoundException) {
        null
    }
}

/** Carries withObject extras and @Autowired object fields as JSON. */
@Route(path = "/service/json")
class JsonSerializationService : SerializationService {
    override fun init(context: Context?) {}

    override fun <T : Any?> json2Object(input: String?, clazz: Class<T>?): T? = parseObject(input, clazz)

    override fun object2Json(instance: Any?): String = JsonUtils.toJson(instance)

    override fun <T : Any?> parseObject(input: String?, clazz: Type?): T? =
        if (input == null || clazz == null) null else JsonUtils.fromJsonType(input, clazz)
}
