package `in`.obrilor.next.ui.screens.upload

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.example.netwokmodule.model.Output.ServiceCategoryResponse
import com.example.netwokmodule.model.Output.ShopProductsResponse
import com.example.netwokmodule.model.Output.SingleProductResponse

import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.ProductsWithCategory
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.upload.SelectProductViewModel

// Inner content lambda for the products screen
internal class SelectProductScreenContent(
    private val colors: AppColors,
    private val viewModel: SelectProductViewModel,
    private val productsGridState: LazyGridState,
    private val selectedCategory: State<String>,
    private val myFreeProcess: State<List<KeyedItem<ShopProductsResponse>>>,
    private val myFreeProcessLoading: State<Boolean>,
    private val myFreeProcessError: State<String?>,
    private val selectedProduct: State<String?>,
    private val isSearchActive: MutableState<Boolean>,
    private val searchQuery: MutableState<String>,
    private val searchProducts: State<List<KeyedItem<SingleProductResponse>>>,
    private val products: State<List<KeyedItem<SingleProductResponse>>>,
    private val searchProductsLoading: State<Boolean>,
    private val productsLoading: State<Boolean>,
    private val searchProductsError: State<String?>,
    private val productsError: State<String?>,
) {

    @Composable
    operator fun invoke(paddingValue: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.background),
        ) {
            Box(
                modifier = Modifier.padding(paddingValue)
            ) {
                val serviceCategories = listOf(
                    ServiceCategoryResponse(
                        id = "0",
                        name = "هدیه های قبلی"
                    ),
                    ServiceCategoryResponse(
                        id = "1",
                        name = "اسکن شده",
                        icon = R.drawable.nfc
                    ),
                    ServiceCategoryResponse(
                        id = "2",
                        name = "از این فروشگاه"
                    ),
                    ServiceCategoryResponse(
                        id = "3",
                        name = "کل محصولات"
                    )
                )

                ProductsWithCategory(
                    colors.textGray,
                    false,
                    colors.background,
                    colors.text,
                    TextStyle(
                        color = colors.background,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = vazirmatn
                    ),
                    TextStyle(
                        color = colors.gray,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = vazirmatn
                    ),
                    serviceCategories,
                    { category ->
                        // Category "0" pages free processes, the others page products
                        when (category.id) {
                            "0" -> viewModel.loadNextFreeProcess()
                            "1" -> viewModel.loadNextProductPage()
                            "2" -> viewModel.loadNextProductPage()
                            "3" -> viewModel.loadNextProductPage()
                        }
                        viewModel.setCategory(category.id)
                    },
                    { SelectProductCategoryGrid(
                        viewModel,
                        productsGridState,
                        selectedCategory,
                        myFreeProcess,
                        myFreeProcessLoading,
                        myFreeProcessError,
                        selectedProduct,
                        isSearchActive,
                        searchQuery,
                        searchProducts,
                        products,
                        searchProductsLoading,
                        productsLoading,
                        searchProductsError,
                        productsError
                    )() },
                )
            }
        }
    }
}
